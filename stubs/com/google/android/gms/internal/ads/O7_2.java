// Stand-in for the Google Mobile Ads flag registry: a(context) sets it up; ka (load ads on a background thread) is off.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class O7_2 {
    public static final Flag ka = new Flag(Boolean.FALSE);
    private static Context appContext;

    private O7_2() {
    }

    public static synchronized void a(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }
    }

    public static final class Flag {
        public final Object value;

        public Flag(Object value) {
            this.value = value;
        }

        /** The flag's value. */
        public Object q() {
            return value;
        }
    }
}
