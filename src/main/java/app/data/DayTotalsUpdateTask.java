/*
 * Captures twelve totals and a date so the update can run later on a background thread. The array
 * keeps the constructor's parameter order. run passes it position by position to updateDayTotals,
 * whose parameters begin carbon, protein, fat, energy, so calories lands in the energy column.
 */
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

    public DayTotalsUpdateTask(MealDaoHolder repository, float carbs, float protein, float fat, float calories, float fiber, float potassium,
                               float vitaminA, float vitaminC, float calcium, float iron, float saturatedFat, float sodium, long date) {
        this.repository = repository;
        this.totals = new float[]{carbs, protein, fat, calories, fiber, potassium, vitaminA, vitaminC, calcium, iron, saturatedFat, sodium};
        this.date = date;
    }

    @Override
    public void run() {
        float[] t = totals;
        repository.dao.updateDayTotals(t[0], t[1], t[2], t[3], t[4], t[5], t[6], t[7], t[8], t[9], t[10], t[11], date);
    }
}
