// Stand-in for the GuoPan SDK, a sign-in service that is not rebuilt here (see README).
package com.flamingo.sdk.access;

/** 0 the query answered, anything else it failed. */
public class GPQueryCertResult {
    public int mErrCode;

    GPQueryCertResult(int code) {
        mErrCode = code;
    }
}
