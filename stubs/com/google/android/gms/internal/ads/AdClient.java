// Stand-in for the Google Mobile Ads client singleton (instance) and its flag reader (flags.get(flag) = the flag's value).
package com.google.android.gms.internal.ads;

public final class AdClient {
    public static final AdClient instance = new AdClient();
    public final Flags flags = new Flags();

    public static final class Flags {
        public Object get(Object flag) {
            return ((AdFlags.Flag) flag).value;
        }
    }
}
