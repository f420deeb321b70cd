// Stand-in for the Google Mobile Ads background-loading switch (c.q() = its value; off, so loads run on the caller's thread).
package com.google.android.gms.internal.ads;

public final class l8_2 {
    public static final O7_2.Flag c = new O7_2.Flag(Boolean.FALSE);

    private l8_2() {
    }
}
