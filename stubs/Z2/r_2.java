// Stand-in for the Google Mobile Ads client singleton (d) and its flag reader (c.a(flag) = the flag's value).
package Z2;

import com.google.android.gms.internal.ads.O7_2;

public final class r_2 {
    public static final r_2 d = new r_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(Object flag) {
            return ((O7_2.Flag) flag).value;
        }
    }
}
