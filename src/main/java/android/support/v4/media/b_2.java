package android.support.v4.media;

/**
 * R8 outline used by app code: a builder that starts with the given text.
 */
public final class b_2 {
    private b_2() {
    }

    public static StringBuilder c(String text) {
        return new StringBuilder(text);
    }
}
