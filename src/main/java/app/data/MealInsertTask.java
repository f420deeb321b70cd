/*
 * Runs one favourite-meal write through the repository's dao when executed: kind 0 passes the
 * record to updateFavorite and any other kind to deleteFavorite. The dao must be set on the
 * repository before run is called.
 */
package app.data;

import app.db.MealDaoHolder;
import app.model.FavoriteMealRecord;

/** Favourite-meal write run on RecipeDatabase's executor: kind 0 rewrites it, 1 deletes it. */
public final class MealInsertTask implements Runnable {
    public final MealDaoHolder repository;
    public final FavoriteMealRecord favorite;
    public final int kind;

    public MealInsertTask(MealDaoHolder repository, FavoriteMealRecord favorite, int kind) {
        this.repository = repository;
        this.favorite = favorite;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            repository.dao.updateFavorite(favorite);
        } else {
            repository.dao.deleteFavorite(favorite);
        }
    }
}
