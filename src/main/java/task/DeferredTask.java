/*
 * Runs one deferred job on whatever thread executes it. Every kind casts target to
 * HistoryRepository and calls deleteAll, so target must be of that type or the cast throws
 * ClassCastException.
 */
package task;

import history.HistoryRepository;

/**
 * Runnable for the database executor. Kind 7 clears all workout history (items and days).
 */
public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 7:
            default:
                ((HistoryRepository) target).deleteAll();
                break;
        }
    }
}
