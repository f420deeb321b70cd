// Stand-in for KProgressHUD's Helper.dpToPixel: dp to pixels for the given context's display.
package com.kaopiz.kprogresshud;

import android.content.Context;

public final class Helper {
    private Helper() {
    }

    public static float dpToPixel(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
