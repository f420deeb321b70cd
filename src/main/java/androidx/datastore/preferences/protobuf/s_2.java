package androidx.datastore.preferences.protobuf;

/**
 * R8 outline used by app code: text followed by a number ("id = " + 7).
 */
public final class s_2 {
    private s_2() {
    }

    public static String k(int number, String text) {
        return text + number;
    }
}
