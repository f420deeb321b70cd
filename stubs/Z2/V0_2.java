// Stand-in for the Google Mobile Ads request-parcel factory; here the built request itself is what a loader takes.
package Z2;

import android.content.Context;

public final class V0_2 {
    private V0_2() {
    }

    public static x0_2 a(Context context, x0_2 request) {
        return request;
    }
}
