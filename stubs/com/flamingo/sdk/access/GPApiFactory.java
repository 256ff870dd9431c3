// Stand-in for the GuoPan SDK, a sign-in service that is not rebuilt here (see README).
package com.flamingo.sdk.access;

import android.app.Activity;

public class GPApiFactory {
    private static final GPApi API = new GPApi();

    public static GPApi getGPApi() {
        return API;
    }

    /** Hands the same shared API object to the callback. */
    public static void getGPApiForMarshmellow(Activity activity, Callback callback) {
        callback.onCallBack(API);
    }
}
