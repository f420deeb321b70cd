// Stand-in for the Google Mobile Ads internal ad request, built from w0_2.
package Z2;

import java.util.Collections;
import java.util.Set;

public final class x0_2 {
    public final Set<String> testDeviceIds;

    public x0_2(w0_2 builder) {
        this.testDeviceIds = Collections.unmodifiableSet(new java.util.HashSet<>(builder.d));
    }
}
