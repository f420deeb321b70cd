// Stand-in for the Google Mobile Ads internal request builder (d = test device ids).
package Z2;

import java.util.HashSet;

public final class w0_2 {
    public final HashSet<String> d = new HashSet<>();
}
