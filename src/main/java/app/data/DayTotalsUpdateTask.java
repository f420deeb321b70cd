package app.data;

import app.db.MealDaoHolder;

/**
 * Writes a day's twelve nutrient totals into its DayMeal row, run on RecipeDatabase's executor.
 * The totals are passed on in the order the caller sums them.
 */
public final class DayTotalsUpdateTask implements Runnable {
    public final MealDaoHolder repository;
    public final float[] totals;
    public final long date;

    public DayTotalsUpdateTask(MealDaoHolder repository, float t0, float t1, float t2, float t3, float t4, float t5,
                               float t6, float t7, float t8, float t9, float t10, float t11, long date) {
        this.repository = repository;
        this.totals = new float[]{t0, t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11};
        this.date = date;
    }

    @Override
    public void run() {
        float[] t = totals;
        repository.dao.updateDayTotals(t[0], t[1], t[2], t[3], t[4], t[5], t[6], t[7], t[8], t[9], t[10], t[11], date);
    }
}
