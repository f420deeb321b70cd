// Stand-in name: app.check.NullChecks = io.reactivex.internal.functions.ObjectHelper (requireNonNull(message, object)).
package app.check;

public final class NullChecks {

    private NullChecks() {
    }

    public static <T> T requireNonNull(String message, T object) {
        return functions.ObjectHelper.requireNonNull(message, object);
    }
}
