/*
 * Tests AddFoodActivity's create and edit forms against the shared food database, which
 * freshDatabase from FoodTestKit resets before and after each test. Creating requires a name and
 * then an energy value, shows errors on those fields and stays open until both are filled. It then
 * saves under the CURRENT_FOOD_ID preference and advances that counter. Editing is opened with
 * OPTION 3 and a FOOD_ITEM JSON; it refills the fields, keeps the given id and never creates the
 * counter. Rows are read back with the kit's column query after settle() lets the save finish.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.food;

import static com.talnotec.hiphop.hiphopworkout.activity.ui.food.FoodTestKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddFoodActivityTest {

    /** Other tests find no diary data of these ones. */
    @After
    public void dropDatabase() {
        freshDatabase();
    }

    private static final int NAME = 2131362104, PROTEIN = 2131362108, ENERGY = 2131362109, CARBS = 2131362110;

    @Before
    public void setUp() {
        freshDatabase();
    }

    private static EditText field(AddFoodActivity screen, int id) {
        return screen.findViewById(id);
    }

    @Test
    public void newFoodNeedsNameAndEnergyAndTakesTheNextId() throws Exception {
        AddFoodActivity add = Robolectric.buildActivity(AddFoodActivity.class).setup().get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(add);
        // The counter is set after setup, and the assertions below show it is read at save time:
        // the food gets id 7 and the counter is left at 8.
        prefs.edit().putLong("CURRENT_FOOD_ID", 7).commit();
        View save = add.findViewById(2131362848);
        // On an empty form only the name error is checked; once a name is set, the energy error
        // follows, and the form stays open after both.
        save.performClick();
        assertEquals("This field is required", field(add, NAME).getError().toString());
        field(add, NAME).setText("Toast");
        save.performClick();
        assertEquals("This field is required", field(add, ENERGY).getError().toString());
        assertFalse(add.isFinishing());

        assertEquals(View.GONE, add.findViewById(2131362307).getVisibility());
        ((CheckBox) add.findViewById(2131362003)).setChecked(true);
        assertEquals(View.VISIBLE, add.findViewById(2131362307).getVisibility());
        field(add, ENERGY).setText("120");
        field(add, CARBS).setText("21.5");
        save.performClick();
        settle();
        assertTrue(add.isFinishing());
        assertEquals(8, prefs.getLong("CURRENT_FOOD_ID", 0));
        // The new row takes the preset id and brandName 'custom'; its servings column is a JSON
        // list whose "1 serving" entry carries the typed energy and carbs.
        assertEquals("[7]", column("select id from Food where name = 'Toast' and brandName = 'custom'").toString());
        String serving = column("select servings from Food where id = 7").get(0);
        assertTrue(serving, serving.contains("\"name\":\"1 serving\"") && serving.contains("\"calories\":120")
                && serving.contains("\"carb\":21.5"));
    }

    @Test
    public void editRefillsTheFormKeepsTheIdAndLimitsTheFields() throws Exception {
        String food = "{\"ingredients\":[{\"name\":\"1 serving\",\"calories\":80,\"protein\":4}],\"id\":3,"
                + "\"name\":\"Crackers\",\"brandName\":\"custom\",\"type\":\"my food\"}";
        Intent intent = new Intent().putExtra("OPTION", 3).putExtra("FOOD_ITEM", food);
        AddFoodActivity edit = Robolectric.buildActivity(AddFoodActivity.class, intent).setup().get();
        assertEquals("Crackers", field(edit, NAME).getText().toString());
        assertEquals("80", field(edit, ENERGY).getText().toString());
        assertEquals("4", field(edit, PROTEIN).getText().toString());

        // Energy keeps 9999.9, but protein turns 1000 into an empty field, so the two fields have
        // different input limits.
        field(edit, ENERGY).setText("9999.9");
        assertEquals("9999.9", field(edit, ENERGY).getText().toString());
        field(edit, PROTEIN).setText("1000");
        assertEquals("", field(edit, PROTEIN).getText().toString());
        field(edit, ENERGY).setText("95");
        edit.findViewById(2131362848).performClick();
        settle();
        assertEquals("[Crackers]", column("select name from Food where id = 3").toString());
        assertTrue(column("select servings from Food where id = 3").get(0).contains("\"calories\":95"));
        // Editing food id 3 never writes the id counter, so the key stays absent from preferences.
        assertNull(PreferenceManager.getDefaultSharedPreferences(edit).getAll().get("CURRENT_FOOD_ID"));
    }
}
