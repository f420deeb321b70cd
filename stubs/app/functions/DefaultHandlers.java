// Stand-in name: app.functions.DefaultHandlers = io.reactivex.internal.functions.Functions
// (errorHandler = ON_ERROR_MISSING: reports the error to RxJavaPlugins).
package app.functions;

import io.reactivex.internal.functions.Functions;

import app.handlers.ErrorConsumer;

public final class DefaultHandlers {
    public static final ErrorConsumer errorHandler = error -> Functions.ON_ERROR_MISSING.accept((Throwable) error);

    private DefaultHandlers() {
    }
}
