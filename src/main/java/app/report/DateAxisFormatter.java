/*
 * Turns a chart x value counted in days into a short date string. The pattern is chosen once per
 * kind in the constructor.
 */
package app.report;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Chart labels for x values that count days since the epoch. Kind 0 labels the report's line
 * chart, kind 1 its bar chart (and its marker), kind 2 the food screen's bar chart.
 */
public final class DateAxisFormatter extends ValueFormatter {
    public final int kind;
    public final SimpleDateFormat format;

    public DateAxisFormatter(int kind) {
        this.kind = kind;
        this.format = new SimpleDateFormat(kind == 0 ? "dd/MM" : "dd MMM", Locale.getDefault());
        // A day count turns into that day's UTC midnight, so dates are read in UTC.
        this.format.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public String getFormattedValue(float value) {
        // The cast drops any fraction of a day. For example, 3.7 becomes 3 days, which is
        // 259,200,000 ms.
        return format.format(new Date(TimeUnit.DAYS.toMillis((long) value)));
    }
}
