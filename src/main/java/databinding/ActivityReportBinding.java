/*
 * Holder of the report screen's views. The constructor receives each view already found in the
 * layout and keeps it in a final field, so the fields cannot be reassigned after construction. The
 * class has no logic: it only lets the screen reach its charts, ad slots, text views and divider
 * without looking them up again.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.ads.AdView;

/** View binding of the report screen (layout activity_report). */
public final class ActivityReportBinding {
    public final RelativeLayout root;
    public final AdView adView;
    public final BarChart barChart;
    public final FrameLayout nativeAdFrame;
    public final LineChart lineChart;
    public final TextView summaryText;
    public final TextView unitText;
    public final TextView idealWeightText;
    public final TextView labelText;
    public final TextView infoText;
    public final TextView detailText;
    public final TextView footerText;
    public final TextView titleText;
    public final View divider;

    /**
     * Arguments are assigned in the order given, and nine of them share the TextView type.
     * Swapping two TextViews at the call site still compiles but sends text to the wrong view.
     */
    public ActivityReportBinding(RelativeLayout root, AdView adView, BarChart barChart, FrameLayout nativeAdFrame,
            LineChart lineChart, TextView summaryText, TextView unitText, TextView idealWeightText,
            TextView labelText, TextView infoText, TextView detailText, TextView footerText, TextView titleText,
            View divider) {
        this.root = root;
        this.adView = adView;
        this.barChart = barChart;
        this.nativeAdFrame = nativeAdFrame;
        this.lineChart = lineChart;
        this.summaryText = summaryText;
        this.unitText = unitText;
        this.idealWeightText = idealWeightText;
        this.labelText = labelText;
        this.infoText = infoText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.titleText = titleText;
        this.divider = divider;
    }
}
