// Stand-in for the Google Mobile Ads background-loading switch (enabled.get() = its value; off, so loads run on the caller's thread).
package com.google.android.gms.internal.ads;

public final class BackgroundLoadSwitch {
    public static final AdFlags.Flag enabled = new AdFlags.Flag(Boolean.FALSE);

    private BackgroundLoadSwitch() {
    }
}
