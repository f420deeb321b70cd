/*
 * Holds the log-meal screen's selection and its database access. The constructor makes sure the
 * shared recipe database exists and keeps its DAO in a holder. selectedMeals is a LiveData list
 * that the add and remove methods edit in place and then set again, so observers redraw. The read
 * methods build Room queries on that DAO: three return LiveData refreshed when their table
 * changes, and one returns a Single for chaining after an insert. saveDayTotals sums nutrients
 * over a day's meals and queues the stored totals.
 */
package app.food.callbacks;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.talnotec.hiphop.hiphopworkout.utils.HistoryDatabase;
import com.talnotec.hiphop.hiphopworkout.utils.RecipeDatabase;
import com.talnotec.hiphop.hiphopworkout.utils.RecipeDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

import app.data.DayTotalsUpdateTask;
import app.data.FoodDao;
import app.data.FoodFavoriteCallable;
import app.food.FoodIngredient;
import app.food.FoodItem;
import app.db.MealDaoHolder;
import app.model.MealRecord;
import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;
import io.reactivex.Single;
import room.BaseRoomDatabase;
import room.SingleQuerySource;

public class MealLogViewModel extends AndroidViewModel {
    /**
     * Never null, since the constructor seeds it with an empty ArrayList. Callers mutate that same
     * list and then call setValue, which must happen on the main thread.
     */
    public final androidx.lifecycle.MutableLiveData selectedMeals;
    public final MealDaoHolder repository;

    public MealLogViewModel(Application application) {
        super(application);
        MealDaoHolder holder = new MealDaoHolder(26);
        // Lazily creates the shared recipe database
        if (RecipeDatabase.instance == null) {
            // The second null check inside the lock stops a thread that waited from building
            // another database.
            synchronized (HistoryDatabase.class) {
                if (RecipeDatabase.instance == null) {
                    RoomDatabase.Builder<RecipeDatabase> builder = Room.databaseBuilder(application.getApplicationContext(), RecipeDatabase.class, "recipe_database");
                    // Callbacks must be added before build to take effect.
                    builder.addCallback(RecipeDatabase.callback);
                    RecipeDatabase.instance = builder.build();
                }
            }
        }
        holder.dao = RecipeDatabase.instance.recipeDao();
        repository = holder;
        selectedMeals = new androidx.lifecycle.MutableLiveData(new ArrayList());
    }

    public LiveData getMealsByDay(Long date){
        FoodDao dao = repository.dao;
        // Only rows for the bound date are returned. The LiveData re-runs the query whenever the
        // DayMeal table is invalidated, with no transaction around it.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from DayMeal where date = ?", 1);
        query.bindLong(1, date);
        BaseRoomDatabase db = (RecipeDatabase_Impl) dao.database;
        return db.getInvalidationTracker().createLiveData(new String[]{"DayMeal"}, false, new FoodFavoriteCallable(dao, query, 8));
    }

    /**
     * The query is wrapped in a Single so callers can chain it with andThen and read the Meal rows
     * only after an insert completes; the subscriber decides the thread.
     */
    public Single<Object> getMealsForDate(long date){
        FoodDao dao = repository.dao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from Meal where date =?", 1);
        query.bindLong(1, date);
        FoodFavoriteCallable callable = new FoodFavoriteCallable(dao, query, 0);
        return Single.create(new SingleQuerySource(callable));
    }

    public LiveData getFavoriteMeals(){
        FoodDao dao = repository.dao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from MealFavorite", 0);
        BaseRoomDatabase db = (RecipeDatabase_Impl) dao.database;
        return db.getInvalidationTracker().createLiveData(new String[]{"MealFavorite"}, false, new FoodFavoriteCallable(dao, query, 9));
    }

    public LiveData getCustomFoods(){
        FoodDao dao = repository.dao;
        // Custom foods are rows whose brandName matches 'custom'. With no wildcard, LIKE is an
        // exact match that ignores case for ASCII letters.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from Food where brandName like 'custom' ", 0);
        BaseRoomDatabase db = (RecipeDatabase_Impl) dao.database;
        return db.getInvalidationTracker().createLiveData(new String[]{"Food"}, false, new FoodFavoriteCallable(dao, query, 7));
    }

    public void addMeal(FoodItem item){
        List<FoodItem> list = (List<FoodItem>) selectedMeals.getValue();
        // Each added food starts at one serving, whatever size it carried. Duplicates are not
        // checked, so the same food can appear twice.
        item.servingSize = 1f;
        list.add(item);
        selectedMeals.setValue(list);
    }

    public void removeMeal(FoodItem item){
        List<FoodItem> list = (List<FoodItem>) selectedMeals.getValue();
        // Only the first entry with a matching id is removed. If none matches, the list is
        // unchanged but observers are still notified.
        for (int i = 0; i < list.size(); i++) {
            if (item.getId().equals(list.get(i).getId())){
                list.remove(i);
                break;
            }
        }
        selectedMeals.setValue(list);
    }

    /**
     * Sums each nutrient across every food of every meal, using the ingredient at the item's
     * unitIndex times its servingSize. Null nutrient fields add nothing. For example, 20 g carb
     * at quantity 1.5 adds 30. The write is queued on databaseExecutor, off the caller's thread.
     */
    public void saveDayTotals(List<MealRecord> list, long date) {
        float carb = 0;
        float protein = 0;
        float fat = 0;
        float calo = 0;
        float iron = 0;
        float calci = 0;
        float fiber = 0;
        float potassium = 0;
        float vitaminA = 0;
        float vitaminC = 0;
        float saturatedFat = 0;
        float sodium = 0;
        for (MealRecord meal : list) {
            for (FoodItem item : meal.foods) {
                // unitIndex picks which ingredient entry supplies the values. An index out of
                // range throws and stops the sum before anything is queued.
                FoodIngredient ingredient = item.ingredients.get(item.unitIndex);
                float total = item.servingSize;
                if (ingredient.carb != null){
                    carb += ingredient.carb.floatValue() * total;
                }
                if (ingredient.protein != null){
                    protein += ingredient.protein.floatValue() * total;
                }
                if (ingredient.fat != null){
                    fat += ingredient.fat.floatValue() * total;
                }
                if (ingredient.calories != null){
                    calo += ingredient.calories.floatValue() * total;
                }
                if (ingredient.iron != null){
                    iron += ingredient.iron.floatValue() * total;
                }
                if (ingredient.calcium != null){
                    calci += ingredient.calcium.floatValue() * total;
                }
                if (ingredient.fiber != null){
                    fiber += ingredient.fiber.floatValue() * total;
                }
                if (ingredient.potassium != null){
                    potassium += ingredient.potassium.floatValue() * total;
                }
                if (ingredient.vitaminA != null){
                    vitaminA += ingredient.vitaminA.floatValue() * total;
                }
                if (ingredient.saturatedFat != null){
                    saturatedFat += ingredient.saturatedFat.floatValue() * total;
                }
                if (ingredient.vitaminC != null){
                    vitaminC += ingredient.vitaminC.floatValue() * total;
                }
                if (ingredient.sodium != null){
                    sodium += ingredient.sodium.floatValue() * total;
                }
            }
        }
        // The arguments follow DayTotalsUpdateTask's order, not the order declared above: fiber,
        // potassium and the vitamins come before calcium and iron.
        RecipeDatabase.databaseExecutor.execute(new DayTotalsUpdateTask(repository, carb, protein, fat, calo, fiber, potassium, vitaminA, vitaminC, calci, iron, saturatedFat, sodium, date));
    }
}
