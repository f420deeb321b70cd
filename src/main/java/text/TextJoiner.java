package text;

/**
 * Outlined string concatenation: appends two more parts to a builder and returns the text.
 */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static String joinToString(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
