package app.workout.model;

/**
 * Supplies an untyped object each time get is called.
 */
public interface Provider {
    /**
     * Provides an instance.
     *
     * @return The provided instance
     */
    Object get();
}
