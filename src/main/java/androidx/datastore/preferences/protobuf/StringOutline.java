/*
 * Puts the number's decimal form after the text; a null text gives "null" followed by the number.
 */
package androidx.datastore.preferences.protobuf;

/**
 * Shared helper used by app code: text followed by a number ("id = " + 7).
 */
public final class StringOutline {
    private StringOutline() {
    }

    public static String concat(int number, String text) {
        return text + number;
    }
}
