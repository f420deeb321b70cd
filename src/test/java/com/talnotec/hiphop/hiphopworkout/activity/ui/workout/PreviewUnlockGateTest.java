/*
 * Checks that a premium plan in PreviewActivity is covered by the non-cancelable "UnlockTraining"
 * dialog until a purchase exists, using PreviewActivityTest's start, idle and prefs helpers. The
 * trip to the premium screen is played out by hand. The intent the dialog started is run in a real
 * PremiumActivity and backed out of. Its result intent is then handed to the preview through
 * receiveResult, followed by idle so posted work has run before the dialog is checked. The second
 * test covers the dialog's other button, which leaves the locked plan.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.workout;

import static com.talnotec.hiphop.hiphopworkout.activity.ui.workout.PreviewActivityTest.idle;
import static com.talnotec.hiphop.hiphopworkout.activity.ui.workout.PreviewActivityTest.prefs;
import static com.talnotec.hiphop.hiphopworkout.activity.ui.workout.PreviewActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.DialogFragment;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.ui.premium.PremiumActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PreviewUnlockGateTest {

    @After
    public void clearPurchases() {
        j1.a_2.setTestPurchases();
    }

    /**
     * Looks the dialog up by its fragment tag and returns null when the activity never added it,
     * which the last check of the first test relies on.
     */
    private static DialogFragment unlockDialog(PreviewActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("UnlockTraining");
    }

    /** Opens the premium screen with the intent the dialog sent and leaves it with back. */
    private static Intent leavePremium(Intent intent) {
        // Robolectric records started activities without launching them, so the premium screen is
        // built from the captured intent, and backing out of it yields the result the preview
        // would get.
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, intent).setup().get();
        premium.onBackPressed();
        return shadowOf(premium).getResultIntent();
    }

    /** A premium plan stays locked behind UnlockTrainingDialog until the user has bought premium. */
    @Test
    public void premiumPlanStaysLockedUntilBought() {
        PreviewActivity locked = start(5, 0);
        DialogFragment dialog = unlockDialog(locked);
        // The dialog cannot be dismissed by back or an outside tap, so leaving it goes through its
        // own buttons, as the second test shows.
        assertFalse(dialog.isCancelable());
        dialog.getView().findViewById(R.id.unlock_premium).performClick();
        ShadowActivity.IntentForResult premium = shadowOf(locked).getNextStartedActivityForResult();
        assertEquals(PremiumActivity.class.getName(), premium.intent.getComponent().getClassName());
        assertEquals(1112, premium.requestCode);
        // Back from the premium screen without buying: the lock stays.
        shadowOf(locked).receiveResult(premium.intent, Activity.RESULT_OK, leavePremium(premium.intent));
        idle();
        assertTrue(dialog.isAdded());
        // After a purchase the lock goes, and the plan opens unlocked from then on.
        j1.a_2.setTestPurchases("hazard.premium.member.monthly");
        shadowOf(locked).receiveResult(premium.intent, Activity.RESULT_OK, leavePremium(premium.intent));
        idle();
        assertFalse(dialog.isAdded());
        // A fresh preview of the same plan adds no dialog at all, so the unlock does not live only
        // in the first activity.
        assertNull(unlockDialog(start(5, 0)));
    }

    /** "Back" in the unlock dialog leaves the locked plan. */
    @Test
    public void backLeavesLockedPlan() {
        // Sets the stored premium flag to false explicitly, so the dialog's appearance does not
        // rest on the flag's default.
        prefs().edit().putBoolean("PREMIUM_MEMBER", false).commit();
        PreviewActivity locked = start(5, 0);
        unlockDialog(locked).getView().findViewById(R.id.unlock_back).performClick();
        assertTrue(locked.isFinishing());
    }
}
