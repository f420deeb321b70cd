// Stand-in for KProgressHUD Helper.dpToPixel: dp to pixels for the given context's display.
package util;

import android.content.Context;

public final class DensityUtil {
    private DensityUtil() {
    }

    public static float dpToPx(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
