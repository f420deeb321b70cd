// Stand-in for threetenbp LocalDate as the calendar code reads it: public year, month (1-12) and day, over a
// real org.threeten.bp.LocalDate for the date arithmetic.
package time;

import org.threeten.bp.LocalDate;

public class DateUtils {
    public final int year;
    public final int month;
    public final int day;
    public final LocalDate value;

    public DateUtils(LocalDate value) {
        this.value = value;
        this.year = value.getYear();
        this.month = value.getMonthValue();
        this.day = value.getDayOfMonth();
    }

    public Weekday getDayOfWeek() {
        return Weekday.values()[value.getDayOfWeek().ordinal()];
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DateUtils && value.equals(((DateUtils) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
