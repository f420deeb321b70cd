// Stand-in name: app.handlers.ErrorConsumer = io.reactivex.functions.Consumer of errors.
package app.handlers;

import io.reactivex.functions.Consumer;

public interface ErrorConsumer extends Consumer<Object> {
}
