/*
 * A runnable demonstration rather than a check: it asserts nothing and prints the init result, the
 * login result, the minor markers, whether a reporting alarm was scheduled and the logout result.
 * Everything after init runs inside the init callback and is skipped unless the init code is 0.
 */
package com.selvevik.game.api.guopan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;

import com.flamingo.sdk.access.GPApi;
import com.flamingo.sdk.access.GPApiFactory;
import com.selvevik.game.api.common.LHTeenRequest;
import com.selvevik.game.api.common.LHUser;
import com.selvevik.game.api.connector.IUserListener;
import com.selvevik.game.api.guopan.proxy.LHUserManagerProxy;
import com.selvevik.game.api.guopan.utils.GuoPanHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's part, run under Robolectric by the README's command. The player that the GuoPan
 * stand-in plays comes from -D properties: gp.uin, gp.token, gp.age (the real-name record; unset
 * means not certified) and gp.enteredAge (the age entered in the certification window).
 */
@RunWith(RobolectricTestRunner.class)
public class GuoPanExample {

    @Test
    public void run() {
        GPApi api = GPApiFactory.getGPApi();
        api.uin = System.getProperty("gp.uin", "10001");
        api.token = System.getProperty("gp.token", "token-10001");
        // With no properties set, the player is uin 10001, has no real-name record and types 18
        // into the certification window, so the login passes through that window.
        api.certAge = age("gp.age", null);
        api.enteredAge = age("gp.enteredAge", "18");
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GuoPanHelper.getInstance().onCreate(activity, result -> {
            System.out.println("init: code=" + result.getCode() + " data=" + result.getData());
            if (result.getCode() != 0) {
                return;
            }
            LHUserManagerProxy userManager = new LHUserManagerProxy();
            userManager.setUserListener(activity, new IUserListener() {
                @Override
                public void onLogin(int code, LHUser user, Object cParams) {
                    System.out.println("onLogin: code=" + code + " cityKey=" + (user == null ? null : user.getCityKey()));
                }

                @Override
                public void onLogout(int code, String msg, Object cParams) {
                    System.out.println("onLogout: code=" + code + " msg=" + msg);
                }
            });
            // Null cParams, which the listener here never reads.
            userManager.login(activity, null);
            LHTeenRequest teen = LHTeenRequest.getInstance();
            System.out.println("isAdult=" + teen.getIsAdult() + " extJson=" + teen.getExtJson());
            AlarmManager alarmManager = activity.getSystemService(AlarmManager.class);
            // The adapter tests show an alarm for a certified age of 16 and none for 30, so the
            // printed flag follows the chosen age.
            System.out.println("TSI alarm scheduled: " + !shadowOf(alarmManager).getScheduledAlarms().isEmpty());
            userManager.logout(activity, null);
        });
    }

    /**
     * An unset property with a null fallback gives null. A non-numeric value makes Integer.valueOf
     * throw NumberFormatException, which fails the run.
     */
    private static Integer age(String name, String fallback) {
        String value = System.getProperty(name, fallback);
        return value == null ? null : Integer.valueOf(value);
    }
}
