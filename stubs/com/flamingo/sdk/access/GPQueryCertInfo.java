// Stand-in for the GuoPan SDK, a sign-in service that is not rebuilt here (see README).
package com.flamingo.sdk.access;

public class GPQueryCertInfo {
    public boolean mHasCertified;
    public int mAge;

    GPQueryCertInfo(boolean hasCertified, int age) {
        mHasCertified = hasCertified;
        mAge = age;
    }
}
