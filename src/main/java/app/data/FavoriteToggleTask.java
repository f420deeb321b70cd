/*
 * Defers a call to FoodDao.setFavorite, which binds the flag as 1 or 0 and then the id before
 * running the shared update statement; it must run off the main thread.
 */
package app.data;

import app.db.MealDaoHolder;

/** Sets the favourite flag of one food, run on RecipeDatabase's executor. */
public final class FavoriteToggleTask implements Runnable {
    public final MealDaoHolder repository;
    public final long foodId;
    public final boolean favorite;

    public FavoriteToggleTask(MealDaoHolder repository, long foodId, boolean favorite) {
        this.repository = repository;
        this.foodId = foodId;
        this.favorite = favorite;
    }

    @Override
    public void run() {
        repository.dao.setFavorite(foodId, favorite);
    }
}
