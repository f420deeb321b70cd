// Stand-in for the Google Mobile Ads flag registry: initialize(context) sets it up; backgroundLoading (load ads on a background thread) is off.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AdFlags {
    public static final Flag backgroundLoading = new Flag(Boolean.FALSE);
    private static Context appContext;

    private AdFlags() {
    }

    public static synchronized void initialize(Context context) {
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
        public Object get() {
            return value;
        }
    }
}
