/*
 * Searches Throwable's public methods once, when the class loads, for addSuppressed taking exactly
 * one Throwable. It stores the method in addSuppressedMethod, or null when none matches.
 */
package app.util.reflect;

import java.lang.reflect.Method;
import java.util.Objects;

public abstract class ThrowableUtils {

    public static final Method addSuppressedMethod;

    static {
        Object result;
        Method[] methods = Throwable.class.getMethods();
        int length = methods.length;
        int i = 0;
        while (true) {
            // result is reset to null on each pass, so running out of methods without a match
            // leaves null.
            result = null;
            if (i >= length) {
                break;
            }
            Method method = methods[i];
            if (Objects.equals(method.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                // Any arity other than one gives null here, and null never equals Throwable.class,
                // so only the one-argument form is accepted.
                boolean isSuppressedMethod = Objects.equals(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class);
                if (isSuppressedMethod) {
                    result = method;
                    break;
                }
            }
            i++;
        }
        addSuppressedMethod = (Method) result;

        // Scans for getSuppressed as well; the position found is not kept
        for (int j = 0; j < length && !Objects.equals(methods[j].getName(), "getSuppressed"); j++) {}
    }
}
