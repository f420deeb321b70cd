/*
 * Gathers two static helpers, and the private constructor keeps the class from being instantiated.
 */
package text;

/**
 * Shared helpers used by app code: a four-part string concatenation and the null check of an enum
 * passed as an int (0 stands for null).
 */
public final class Outlines {
    private Outlines() {
    }

    public static String concat(String first, String second, String third, String fourth) {
        // Null parts appear in the result as "null".
        return first + second + third + fourth;
    }

    public static void checkEnumNotNull(int value, String name) {
        // For checkEnumNotNull(0, "unit") the message ends in "parameter unit", and any nonzero
        // value passes.
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }
}
