/*
 * Wraps the StringBuilder constructor, so a null text throws NullPointerException.
 */
package android.support.v4.media;

/**
 * Shared helper used by app code: a builder that starts with the given text.
 */
public final class StringBuilderOutline {
    private StringBuilderOutline() {
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
