/*
 * Tests the toolbar's remove-ads item across two purchase attempts that differ only in the product
 * id passed to a_2.setTestPurchases between them. A click with no id set leaves IS_SHOW_ADS true
 * and the item shown. After the remove-ads id is set, a click turns IS_SHOW_ADS off, sets
 * AppOpenManager's adsRemoved, and hides the item.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.admodule.AppOpenManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import j1.a_2;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsMenuTest {

    @After
    public void clearPurchases() {
        a_2.setTestPurchases();
    }

    private static boolean removeAdVisible(FitnessActivity activity) {
        // Idles first, so a menu update posted after a purchase is applied before the item's
        // visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        return menu.findItem(R.id.remove_ad).isVisible();
    }

    /** The item shows while ads do; an unpaid flow ends cancelled; a bought one turns ads off and hides it. */
    @Test
    public void removeAdsPurchase() {
        FitnessActivity activity = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        assertTrue(removeAdVisible(activity));
        assertFalse(AppOpenManager.getInstance().adsRemoved);

        shadowOf(activity).clickMenuItem(R.id.remove_ad);
        shadowOf(Looper.getMainLooper()).idle();
        // The default true means only an explicit false write counts as ads being removed.
        assertTrue(prefs.getBoolean("IS_SHOW_ADS", true));
        assertTrue(removeAdVisible(activity));

        a_2.setTestPurchases("hazard.remove.ads");
        shadowOf(activity).clickMenuItem(R.id.remove_ad);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.getBoolean("IS_SHOW_ADS", true));
        // The flag is read from the shared AppOpenManager instance, so the purchase must update it
        // as well as the preference.
        assertTrue(AppOpenManager.getInstance().adsRemoved);
        assertFalse(removeAdVisible(activity));
    }
}
