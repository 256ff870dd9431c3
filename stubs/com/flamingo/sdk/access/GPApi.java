// Stand-in for the GuoPan SDK, a sign-in service that is not rebuilt here (see README).
package com.flamingo.sdk.access;

import android.app.Activity;
import android.text.TextUtils;

/**
 * The shared API object. Its answers are computed from the player and network that the public
 * fields describe.
 */
public class GPApi implements IGPApi {
    /** The account the player signs in with; a null uin means the player closes the login screen. */
    public String uin;
    public String token;
    /** The age on the real-name record; null means the account is not certified. */
    public Integer certAge;
    /** The age the player enters in the certification window; null means the player closes it. */
    public Integer enteredAge;
    public boolean networkUp = true;
    /** The flag last given to setLogOpen. */
    public boolean logOpen;
    /** The activity last given to onCreate. */
    public Activity createdWith;

    private String loginUin;
    private String loginToken;
    private IGPSDKInnerEventObserver observer;

    @Override
    public void setLogOpen(boolean open) {
        logOpen = open;
    }

    @Override
    public void onCreate(Activity activity) {
        createdWith = activity;
    }

    @Override
    public void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer) {
        this.observer = observer;
    }

    @Override
    public void initSdk(Activity activity, String appId, String appKey, IGPSDKInitObsv obsv) {
        int code = TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey) ? 2 : networkUp ? 0 : 1;
        obsv.onInitFinish(new GPSDKInitResult(code));
    }

    @Override
    public void login(Activity activity, IGPUserObsv obsv) {
        if (uin == null) {
            obsv.onFinish(new GPUserResult(1));
            return;
        }
        loginUin = uin;
        loginToken = token;
        obsv.onFinish(new GPUserResult(0));
    }

    @Override
    public void queryCertInfo(IGPQueryCertInfoObsv obsv) {
        if (!networkUp || loginUin == null) {
            obsv.onQueryCertInfoFinish(new GPQueryCertResult(1), null);
            return;
        }
        obsv.onQueryCertInfoFinish(new GPQueryCertResult(0),
                new GPQueryCertInfo(certAge != null, certAge == null ? 0 : certAge));
    }

    @Override
    public void openCertWindow(IGPOpenCertWindowObsv obsv) {
        int code = 1;
        if (enteredAge != null) {
            code = enteredAge < 1 ? 0 : 2;
            if (code == 2) {
                certAge = enteredAge;
            }
        }
        obsv.onOpenCertWindowFinish(new GPOpenCertWindowResult(code));
    }

    @Override
    public String getLoginUin() {
        return loginUin;
    }

    @Override
    public String getLoginToken() {
        return loginToken;
    }

    @Override
    public void logout() {
        loginUin = null;
        loginToken = null;
    }

    /** The floating menu's logout: signs the account out and tells the observer. */
    public void menuLogout() {
        logout();
        if (observer != null) {
            observer.onSdkLogout();
        }
    }

    /** The floating menu's account switch: signs in the given account and tells the observer. */
    public void menuSwitchAccount(String uin, String token) {
        loginUin = uin;
        loginToken = token;
        if (observer != null) {
            observer.onSdkSwitchAccount();
        }
    }
}
