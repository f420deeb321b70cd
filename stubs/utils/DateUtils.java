// Stand-in for threetenbp LocalDate where the code creates one: today() = LocalDate.now().
package utils;

import org.threeten.bp.LocalDate;

public class DateUtils extends time.DateUtils {
    public DateUtils(LocalDate value) {
        super(value);
    }

    public static DateUtils of(int year, int month, int day) {
        return new DateUtils(LocalDate.of(year, month, day));
    }

    public static DateUtils today() {
        return new DateUtils(LocalDate.now());
    }
}
