/*
 * Tooltip over a tapped bar. refreshContent writes the bar's day and calories into the label and
 * re-measures the view, and getOffset places the tooltip centred above the touched point.
 */
package app.report;

import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.ui.report.ReportActivity;

import java.text.DecimalFormat;

/**
 * Marker of the report's bar chart: the selected day, labelled by the chart's own x axis formatter,
 * and its calories.
 */
public final class CaloriesMarkerView extends MarkerView {
    public final DateAxisFormatter dateFormatter;
    /**
     * Field initialisers run after super() has inflated the layout, so the lookup finds the label.
     */
    public final TextView label = findViewById(2131362731);
    /**
     * Shows no decimals: 312.6 kcal appears as 313.
     */
    public final DecimalFormat calorieFormat = new DecimalFormat("####");

    public CaloriesMarkerView(ReportActivity activity, DateAxisFormatter dateFormatter) {
        super(activity, R.layout.custom_marker_view);
        this.dateFormatter = dateFormatter;
    }

    @Override
    public final void refreshContent(Entry entry, Highlight highlight) {
        label.setText(dateFormatter.getFormattedValue(entry.getX()) + ": " + calorieFormat.format(entry.getY()) + " kcal");
        // Re-measuring after the text changes lets the marker's size fit the new label.
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
