/*
 * Wraps one FoodDao insert in a Callable so an Rx source can run the write and pass on its result.
 * The payload is cast by kind, and only the favourite case returns a value.
 */
package app.task;

import java.util.List;
import java.util.concurrent.Callable;

import app.data.FoodDao;
import app.model.DayTotals;
import app.model.FavoriteMealRecord;
import app.model.MealRecord;

/**
 * FoodDao insert run by Rx sources: kind 3 adds the given days, 4 stores a meal, 5 stores a
 * favourite meal and yields its name.
 */
public class DaoTask implements Callable<Object> {
    public final FoodDao dao;
    public final int kind;
    public final Object payload;

    public DaoTask(FoodDao dao, int kind, Object payload) {
        this.dao = dao;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 3:
                dao.insertDays((List<DayTotals>) payload);
                return null;
            case 4:
                dao.insertMeal((MealRecord) payload);
                return null;
            // Every kind other than 3 and 4 is treated as a favourite insert, and the saved name
            // is returned as the result.
            default:
                dao.insertFavorite((FavoriteMealRecord) payload);
                return ((FavoriteMealRecord) payload).name;
        }
    }
}
