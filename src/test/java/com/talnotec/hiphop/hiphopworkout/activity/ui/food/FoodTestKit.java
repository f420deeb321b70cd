/*
 * Helpers shared by the food screen tests. freshDatabase drops the singleton recipe database and
 * deletes its file, so each test starts empty. settle alternates real sleeps with idling the
 * Robolectric main looper, so background database work can post its results back to the screens.
 * column, texts and first read what the database stored and what a screen shows. Tests call
 * freshDatabase before building a view model or activity, and call settle after each action that
 * touches the database, before reading rows or texts.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.food;

import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.talnotec.hiphop.hiphopworkout.utils.RecipeDatabase;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Shared steps of the food diary tests: waiting for the database threads, reading rows and screen texts. */
final class FoodTestKit {
    /** One serving of the seeded Banana (assets/food/foods.json), as the food search returns it. */
    static final String BANANA = "{\"ingredients\":[{\"name\":\"1 medium\",\"unitName\":\"g\",\"amount\":1,"
            + "\"servingSize\":118,\"calories\":105,\"carb\":26.95,\"protein\":1.29,\"fat\":0.39},{\"name\":\"100 g\","
            + "\"unitName\":\"g\",\"amount\":1,\"servingSize\":100,\"calories\":89,\"carb\":22.84,\"protein\":1.09,"
            + "\"fat\":0.33}],\"isFavorite\":false,\"servingSize\":1.0,\"unitIndex\":0,\"id\":1000001,\"name\":\"Banana\"}";

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private FoodTestKit() {
    }

    /**
     * Each test starts with a newly created recipe database. The view models are made with the first test's
     * application (the library's factory keeps it), so the file left at that path is deleted.
     */
    static void freshDatabase() {
        if (RecipeDatabase.instance != null) {
            // The path is read while the open helper is still reachable, before close and before
            // instance is cleared.
            String path = RecipeDatabase.instance.getOpenHelper().getReadableDatabase().getPath();
            RecipeDatabase.instance.close();
            // With instance null and its file deleted just below, whatever opens the database next
            // starts from a new file rather than the previous test's rows.
            RecipeDatabase.instance = null;
            SQLiteDatabase.deleteDatabase(new File(path));
        }
    }

    /** Lets the database executors and the main looper run until the screens have caught up. */
    static void settle() throws InterruptedException {
        // Thirty rounds of 40 ms real sleep and 300 ms of looper time come to about 1.2 s of wall
        // time and 9 s of simulated main-thread time per call. The sleeps let executor threads
        // run, and idleFor runs posted tasks plus delayed ones that fall due within the window.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
    }

    /** The first column of every row the query returns, as text. */
    static List<String> column(String sql, Object... args) {
        List<String> values = new ArrayList<>();
        // Uses the current instance, so a database must already be open. The cursor is closed by
        // try-with-resources, and getString(0) returns numeric columns as text, such as 157.5.
        try (Cursor c = RecipeDatabase.instance.getOpenHelper().getReadableDatabase().query(sql, args)) {
            while (c.moveToNext()) {
                values.add(c.getString(0));
            }
        }
        return values;
    }

    /** The texts of the visible text views under view, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** The first view of the given type under view, depth first. */
    static <T extends View> T first(View view, Class<T> type) {
        // The starting view itself is checked first. If nothing under it matches, the search
        // returns null.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not visible is skipped together with all its children, so text under a
        // hidden container never reaches the list.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text views are left out, so blank labels add no empty strings.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
