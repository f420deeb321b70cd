package text;

/**
 * Outlined string concatenation: prefix, number, suffix ("custom_plan_" + 7 + ".json").
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(int number, String prefix, String suffix) {
        // The number comes first in the arguments but sits between prefix and suffix in the
        // result, and a null part prints as "null".
        return prefix + number + suffix;
    }
}
