// Stand-in for Google Mobile Ads AdView (banner): a load shows a small box marked "Ad" and reports onAdLoaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    /** The banner is filled on the next turn of the main loop, as a real load completes later. */
    public void loadAd(AdRequest request) {
        // No ad size or unit id is checked here, unlike Google Mobile Ads, whose loadAd throws
        // IllegalStateException when either is unset; every load succeeds.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                removeAllViews();
                addView(adBox(getContext()), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    /** The plain ad: a small grey box with the text "Ad". */
    public static TextView adBox(Context context) {
        TextView box = new TextView(context);
        box.setText("Ad");
        box.setTextColor(Color.DKGRAY);
        box.setBackgroundColor(Color.LTGRAY);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad * 2, pad, pad * 2, pad);
        return box;
    }
}
