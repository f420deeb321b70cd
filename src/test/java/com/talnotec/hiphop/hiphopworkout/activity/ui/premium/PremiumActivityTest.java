/*
 * Tests the premium screen's prices, its purchase results, and the result it hands back. Purchases
 * depend on the product ids passed to a_2.setTestPurchases. The first test reaches the screen from
 * the main menu with no ids set; the second starts it owning only the remove-ads id and then adds
 * a monthly id before clicking. After each click the main looper is idled and PREMIUM_MEMBER,
 * IS_SHOW_ADS and the button icon are read, and back must return RESULT_OK with a PREMIUM_MEMBER
 * extra that matches.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.ui.main.FitnessActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import j1.a_2;

@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {

    @After
    public void clearPurchases() {
        a_2.setTestPurchases();
    }

    /**
     * Reads which drawable resource the premium button's image was created from, using the id the
     * shadow records.
     */
    private static int iconOf(Activity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.fab_premium)).getDrawable()).getCreatedFromResId();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** From the main screen's Premium item: prices shown, unpaid purchase changes nothing, back returns false. */
    @Test
    public void openFromMenuBuyCancelledAndBack() {
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_premium);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), intent.getComponent().getClassName());

        // Built with the intent the menu click started, so it gets the same extras it would on a
        // device.
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Each price text must equal the price held in the view model's product maps, looked up by
        // product id.
        assertEquals(premium.viewModel.inAppProducts.getValue().get("hazard.premium.member.left.time").a().a,
                text(premium, R.id.txt_price_lifetime));
        assertEquals(premium.viewModel.subsProducts.getValue().get("hazard.premium.member.yearly").h.get(0).b.a.get(0).a,
                text(premium, R.id.txt_price_yearly));
        assertEquals(premium.viewModel.subsProducts.getValue().get("hazard.premium.member.monthly").h.get(0).b.a.get(0).a,
                text(premium, R.id.txt_price_monthly));
        assertEquals(R.drawable.ic_lock, iconOf(premium));

        premium.findViewById(R.id.left_option).performClick();
        // Both the lifetime and the yearly option are clicked with no id set, and PREMIUM_MEMBER
        // must stay false.
        premium.findViewById(R.id.yearly_option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(premium);
        assertFalse(prefs.getBoolean("PREMIUM_MEMBER", false));

        // Back finishes the screen with RESULT_OK even when nothing was bought.
        premium.onBackPressed();
        ShadowActivity shadow = shadowOf(premium);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The default true makes a missing extra fail, so the extra must be present and false.
        assertFalse(shadow.getResultIntent().getBooleanExtra("PREMIUM_MEMBER", true));
        assertTrue(premium.isFinishing());
    }

    /** Owning only remove-ads is not premium; a bought subscription is. */
    @Test
    public void subscriptionMakesPremium() {
        a_2.setTestPurchases("hazard.remove.ads");
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(premium);
        // Owning remove-ads alone leaves the member flag off and the lock icon shown.
        assertFalse(prefs.getBoolean("PREMIUM_MEMBER", false));
        assertEquals(R.drawable.ic_lock, iconOf(premium));

        a_2.setTestPurchases("hazard.remove.ads", "hazard.premium.member.monthly");
        // With the monthly id set, the monthly click must set PREMIUM_MEMBER, turn IS_SHOW_ADS
        // off, and swap the icon to the gift.
        premium.findViewById(R.id.monthly_option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.getBoolean("PREMIUM_MEMBER", false));
        assertFalse(prefs.getBoolean("IS_SHOW_ADS", true));
        assertEquals(R.drawable.ic_gift, iconOf(premium));
        // The button draws the icon in its own colour, so gift and lock look different.
        assertNull(((ImageView) premium.findViewById(R.id.fab_premium)).getImageTintList());
        premium.onBackPressed();
        // The result extra now reports the membership to the caller.
        assertTrue(shadowOf(premium).getResultIntent().getBooleanExtra("PREMIUM_MEMBER", false));
    }
}
