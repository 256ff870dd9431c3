// Stand-in for the GuoPan SDK, a sign-in service that is not rebuilt here (see README).
package com.flamingo.sdk.access;

/** 2 the player entered an age, 1 the player closed the window, 0 the entry was invalid. */
public class GPOpenCertWindowResult {
    public int mErrCode;

    GPOpenCertWindowResult(int code) {
        mErrCode = code;
    }
}
