/*
 * Shows, for a highlighted chart point, a label with that point's date and the calories eaten,
 * then sizes itself to the text and sits centred above the point. refreshContent turns the entry's
 * x into a UTC date and its y into a whole number, then measures and lays out the view; getOffset
 * uses that measured size to place it.
 */
package app.food.callbacks;

import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.ui.food.FoodActivity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class CalorieMarkerView extends MarkerView {
    /**
     * Prints the day and abbreviated month, so day count 1 prints as 02/Jan in an English locale.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MMM", Locale.getDefault());
    public final TextView eatenLabel = findViewById(2131362731);
    /**
     * Prints no decimal places and no grouping, so 1234.6 prints as 1235.
     */
    public final DecimalFormat calorieFormat = new DecimalFormat("####");

    public CalorieMarkerView(FoodActivity activity) {
        super(activity, R.layout.custom_marker_view);
        // A day count turns into that day's UTC midnight, so dates are read in UTC.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public final void refreshContent(Entry entry, Highlight highlight) {
        // the entry's x value is a day count since the epoch
        long millis = TimeUnit.DAYS.toMillis((long) entry.getX());
        Date date = new Date(millis);
        eatenLabel.setText(text.Outlines.concat(dateFormat.format(date), " eaten ", calorieFormat.format(entry.getY()), " calories"));
        // Measuring with UNSPECIFIED specs and then laying out at the measured size lets the
        // marker grow or shrink to the new text before it is drawn.
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height. A 121 by 40 view
        // gives (-60, -40) because the halving is integer division.
        return new MPPointF((float) (-(getWidth() / 2)), (float) (-getHeight()));
    }
}
