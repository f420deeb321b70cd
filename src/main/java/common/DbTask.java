/*
 * Runnable that carries one history write to a background executor. The kind chosen at
 * construction decides whether run stores the entity through the repository as a day or as a
 * workout.
 */
package common;

import history.HistoryRepository;
import model.HistoryDate;
import model.HistoryItem;

/** History write run on HistoryDatabase.databaseWriteExecutor: kind 21 stores a day, 22 a workout. */
public final class DbTask implements Runnable {
    public final HistoryRepository repository;
    public final int kind;
    public final Object entity;

    public DbTask(HistoryRepository repository, int kind, Object entity) {
        this.repository = repository;
        this.kind = kind;
        this.entity = entity;
    }

    @Override
    public void run() {
        // Any kind other than 21 is treated as a workout, not only 22. The cast fails only when
        // the task runs if entity is not of the type that matches kind.
        if (kind == 21) {
            repository.insertDate((HistoryDate) entity);
        } else {
            repository.saveItem((HistoryItem) entity);
        }
    }
}
