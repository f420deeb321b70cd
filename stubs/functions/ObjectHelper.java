// Stand-in name: functions.ObjectHelper = io.reactivex.internal.functions.ObjectHelper; R8 permuted
// requireNonNull to (message, object).
package functions;

public final class ObjectHelper {

    private ObjectHelper() {
    }

    public static <T> T requireNonNull(String message, T object) {
        return io.reactivex.internal.functions.ObjectHelper.requireNonNull(object, message);
    }
}
