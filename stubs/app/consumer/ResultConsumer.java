// Stand-in name: app.consumer.ResultConsumer = io.reactivex.functions.Consumer.
package app.consumer;

import io.reactivex.functions.Consumer;

public interface ResultConsumer extends Consumer<Object> {
}
