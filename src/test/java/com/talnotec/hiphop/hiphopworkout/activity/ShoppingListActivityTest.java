/*
 * Drives ShoppingListActivity through one scenario under Robolectric. The pager shows two week
 * tabs, and ticking the first product writes a per-item flag to preferences. Choosing the other
 * diet radio clears STANDARD_DIET and refills the list, unticked, from the activity's
 * uncheckedItems. Moving to the second page is remembered, so a freshly built activity opens on
 * it. Preferences are read back after each action, so state written by one step is seen by the
 * next step and by the reopened activity.
 */
package com.talnotec.hiphop.hiphopworkout.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.internal.ads.SettingsHelper;
import com.google.android.material.tabs.TabLayout;
import com.talnotec.hiphop.hiphopworkout.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShoppingListActivityTest {

    /**
     * RecyclerView gets no real layout pass here, so the list is measured at a fixed 720-pixel
     * width with unbounded height and then laid out to that height; without this no rows would be
     * bound as child views for getChildAt to return.
     */
    private static RecyclerView list(View page) {
        RecyclerView list = page.findViewById(2131362320);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list;
    }

    /** Weekly tabs; ticking a product is kept; standard/vegetarian choice; the last tab is reopened. */
    @Test
    public void checksProductsSwitchesDietAndRemembersTab() {
        ShoppingListActivity activity = Robolectric.buildActivity(ShoppingListActivity.class).setup().visible().get();
        // Drains work queued on the paused main looper during setup, so the pager pages exist
        // before views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Week 1", tabs.getTabAt(0).getText().toString());
        View page = activity.viewPager.getChildAt(0);
        SharedPreferences prefs = (SharedPreferences) SettingsHelper.getInstance(activity).u;

        CheckBox first = (CheckBox) list(page).getChildAt(0).findViewById(2131361992);
        assertEquals("Oats", first.getText().toString());
        first.performClick();
        assertTrue(first.isChecked());
        assertTrue(prefs.getBoolean("SHOPPING_OK_0", false));

        ((RadioButton) page.findViewById(2131362506)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.getBoolean("STANDARD_DIET", true));
        // The list is measured and laid out again because the diet change rebinds the rows; the
        // row at the same position must now show the first item of the first unchecked list and
        // start unticked, although it was ticked before.
        CheckBox veg = (CheckBox) list(page).getChildAt(0).findViewById(2131361992);
        assertEquals(((model.ProductList) activity.uncheckedItems.get(0)).items.get(0), veg.getText().toString());
        assertFalse(veg.isChecked());

        activity.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // PAGER_SAVED holds the page index; the second activity built below is never made visible
        // and still opens on page 1.
        assertEquals(1, prefs.getInt("PAGER_SAVED", 0));
        ShoppingListActivity reopened = Robolectric.buildActivity(ShoppingListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, reopened.viewPager.getCurrentItem());
    }
}
