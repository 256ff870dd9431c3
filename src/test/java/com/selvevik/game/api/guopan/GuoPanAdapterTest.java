/*
 * Robolectric tests that drive GuoPanHelper's init and LHUserManagerProxy's login and logout
 * against the GPApi from GPApiFactory. GPApi's public fields choose the account, the real-name
 * age, the age typed into the certification window and whether the network is up. A single
 * listener copies each callback's arguments into fields, so assertions read the latest login and
 * logout. The helper, LHTeenRequest and the GPApi live for the whole process, so setUp resets them
 * before every test.
 */
package com.selvevik.game.api.guopan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;

import com.flamingo.sdk.access.GPApi;
import com.flamingo.sdk.access.GPApiFactory;
import com.selvevik.game.api.common.LHResult;
import com.selvevik.game.api.common.LHTeenRequest;
import com.selvevik.game.api.common.LHUser;
import com.selvevik.game.api.connector.IUserListener;
import com.selvevik.game.api.guopan.proxy.LHUserManagerProxy;
import com.selvevik.game.api.guopan.utils.GuoPanHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class GuoPanAdapterTest {
    /**
     * A fresh object, so assertSame proves that the adapter hands back the very object the game
     * passed.
     */
    private final Object cParams = new Object();
    private Activity activity;
    private GPApi api;
    private LHUserManagerProxy proxy;
    private LHResult initResult;
    /**
     * -1 means no callback has arrived yet; the tests expect 2 or 3 for login and 11 for logout.
     */
    private int loginCode = -1;
    private LHUser loginUser;
    private Object loginParams;
    private int logoutCode = -1;
    private String logoutMsg;
    private Object logoutParams;

    private final IUserListener listener = new IUserListener() {
        @Override
        public void onLogin(int code, LHUser user, Object params) {
            loginCode = code;
            loginUser = user;
            loginParams = params;
        }

        @Override
        public void onLogout(int code, String msg, Object params) {
            logoutCode = code;
            logoutMsg = msg;
            logoutParams = params;
        }
    };

    @Before
    public void setUp() throws Exception {
        // Clears the helper's private static instance by reflection, so each test builds a new
        // helper instead of reusing one from an earlier test.
        Field helper = GuoPanHelper.class.getDeclaredField("instance");
        helper.setAccessible(true);
        helper.set(null, null);
        // Drops the minor markers that an earlier login may have set.
        LHTeenRequest.setInstance(null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The factory always returns one shared GPApi, so logout and the fields below undo what
        // earlier tests changed on it.
        api = GPApiFactory.getGPApi();
        api.logout();
        api.uin = "123";
        api.token = "abc";
        api.certAge = 30;
        api.enteredAge = null;
        api.networkUp = true;
        api.logOpen = false;
        api.createdWith = null;
        proxy = new LHUserManagerProxy();
        proxy.setUserListener(activity, listener);
    }

    private void init(int targetSdk) {
        // The helper reads the app's targetSdkVersion. The tests try 23 and 22, and only the 22
        // case expects GPApi.onCreate to have received the activity. GPApi answers initSdk before
        // returning, so initResult is already filled when this call returns.
        activity.getApplicationInfo().targetSdkVersion = targetSdk;
        GuoPanHelper.getInstance().onCreate(activity, result -> initResult = result);
    }

    private void assertInit(int code, String data) {
        assertEquals(code, initResult.getCode());
        assertEquals(data, initResult.getData());
        assertEquals("", initResult.getExtra());
    }

    private void assertLogin(int code, String cityKey) {
        assertEquals(code, loginCode);
        assertEquals(cityKey, loginUser == null ? null : loginUser.getCityKey());
        assertSame(cParams, loginParams);
    }

    @Test
    public void initFromTarget23ReadsTheConfigAndOpensTheLog() {
        init(23);
        assertInit(0, "初始化成功");
        assertTrue(api.logOpen);
        assertSame(api, GuoPanHelper.getInstance().getiGPApi());

        // A second init on the same helper reads networkUp again; GPApi's initSdk gives 1 when it
        // is false.
        api.networkUp = false;
        init(23);
        assertInit(1, "初始化网络错误");
    }

    @Test
    public void initBelowTarget23TakesTheApiDirectly() {
        init(22);
        assertInit(0, "初始化成功");
        assertTrue(api.logOpen);
        assertSame(activity, api.createdWith);
        assertSame(api, GuoPanHelper.getInstance().getiGPApi());
    }

    @Test
    public void certifiedAdultLogsInWithUinAndToken() {
        proxy.login(activity, cParams);
        assertLogin(2, "123|abc");
        // At age 30 the login marks isAdult as 0 and schedules no reporting alarm.
        assertEquals("0", LHTeenRequest.getInstance().getIsAdult());
        assertTrue(shadowOf(activity.getSystemService(AlarmManager.class)).getScheduledAlarms().isEmpty());
    }

    @Test
    public void certifiedMinorIsMarkedAndStartsTheTsiAlarm() {
        // Certified at 16, the login marks a minor, writes the age and account type into extJson
        // and starts exactly one repeating alarm.
        api.certAge = 16;
        proxy.login(activity, cParams);
        assertEquals("1", LHTeenRequest.getInstance().getIsAdult());
        assertEquals("{\"age\":\"16\",\"acc_type\":\"1\"}", LHTeenRequest.getInstance().getExtJson());
        assertEquals(1, shadowOf(activity.getSystemService(AlarmManager.class)).getScheduledAlarms().size());
        assertLogin(2, "123|abc");

        // After a reset the markers are back to 0 and null, which shows that the values above came
        // from the login.
        LHTeenRequest.setInstance(null);
        assertEquals("0", LHTeenRequest.getInstance().getIsAdult());
        assertNull(LHTeenRequest.getInstance().getExtJson());
    }

    @Test
    public void closingTheLoginScreenFailsTheLogin() {
        // A null uin makes GPApi.login answer 1, which the adapter turns into login code 3 with no
        // user.
        api.uin = null;
        proxy.login(activity, cParams);
        assertLogin(3, null);
    }

    @Test
    public void uncertifiedPlayerGoesThroughTheCertificationWindow() {
        api.certAge = null;
        // When the player enters a valid age, the window answers 2 and also stores the age as
        // certAge, so the login goes through as a minor.
        api.enteredAge = 16;
        proxy.login(activity, cParams);
        assertLogin(2, "123|abc");
        assertEquals("1", LHTeenRequest.getInstance().getIsAdult());

        // certAge must be cleared again because the previous window wrote 16 into it. A null
        // enteredAge makes the window answer 1.
        api.certAge = null;
        api.enteredAge = null;
        proxy.login(activity, cParams);
        assertEquals("您取消了实名认证", ShadowToast.getTextOfLatestToast());
        assertLogin(3, null);

        // An entered age of 0 is below 1, so the window answers 0. loginCode is reset so that the
        // assertion proves a new failing callback arrived, rather than reading the previous 3.
        api.enteredAge = 0;
        loginCode = -1;
        proxy.login(activity, cParams);
        assertEquals("实名过程发生错误，请重试", ShadowToast.getTextOfLatestToast());
        assertLogin(3, null);
    }

    @Test
    public void failedCertificationQueryFailsTheLogin() {
        // GPApi.login ignores the network, so the sign-in succeeds and only the real-name query
        // fails.
        api.networkUp = false;
        proxy.login(activity, cParams);
        assertEquals("查询实名信息失败，请重试", ShadowToast.getTextOfLatestToast());
        assertLogin(3, null);
    }

    @Test
    public void logoutSignsOutAndTellsTheListener() {
        proxy.login(activity, cParams);
        // Logout reports code 11 and also clears GPApi's signed-in uin.
        proxy.logout(activity, cParams);
        assertEquals(11, logoutCode);
        assertEquals("玩家注销登录", logoutMsg);
        assertSame(cParams, logoutParams);
        assertNull(api.getLoginUin());
    }

    @Test
    public void floatingMenuLogoutAndSwitchReachTheListener() {
        init(23);
        proxy.setUserListener(activity, listener);
        // The menu events carry no game parameters, so the listener sees an empty string as
        // cParams.
        api.menuLogout();
        assertEquals(11, logoutCode);
        assertEquals("logout", logoutMsg);
        assertEquals("", logoutParams);

        // Switching account from the menu signs in 456 with token def, which reaches the listener
        // as a login with key 456|def.
        api.menuSwitchAccount("456", "def");
        assertEquals(2, loginCode);
        assertEquals("456|def", loginUser.getCityKey());
        assertEquals("", loginParams);
    }
}
