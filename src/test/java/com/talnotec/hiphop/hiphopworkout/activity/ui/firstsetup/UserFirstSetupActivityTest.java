/*
 * Walks UserFirstSetupActivity's five-step pager the way a user would and checks what each step
 * stores. The helpers share the activity field set by start(). page() finds the fragment for the
 * current step, pick() turns a NumberPicker with its listener notified, and next() presses the
 * shared next button and drains the looper so the step change applies. The tests check the full
 * profile and reminder written on the last step, that out-of-range body values keep the user on
 * step 3 with a toast and nothing stored, and that imperial inputs are converted before storing.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.firstsetup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import app.model.Reminder;

import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.ui.main.FitnessActivity;

import database.DatabaseHelper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class UserFirstSetupActivityTest {

    private UserFirstSetupActivity activity;

    private void start() {
        activity = Robolectric.buildActivity(UserFirstSetupActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the page on screen. */
    private View page() {
        // Compares classes rather than instances: the attached fragment for the current step is
        // the one whose class matches the adapter's item for currentStep, which assumes no two
        // steps share a fragment class.
        Fragment fragment = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getClass() == activity.pagerAdapter.getItem(activity.currentStep).getClass())
                .findFirst().get();
        return fragment.getView();
    }

    /** Turns a picker as a finger would, so its change listener hears of it. */
    private void pick(int pickerId, int value) {
        NumberPicker picker = page().findViewById(pickerId);
        // NumberPicker.setValue does not notify the value-change listener, while the private
        // setValueInternal with notify set to true does, as a scroll would; ReflectionHelpers
        // calls it by name.
        ReflectionHelpers.callInstanceMethod(picker, "setValueInternal",
                ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
    }

    private void next() {
        ((Button) activity.binding.nextButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(activity);
    }

    @Test
    public void fiveStepsStoreTheProfileArmTheReminderAndOpenTheMainScreen() {
        start();
        assertEquals("Step 1/5", ((TextView) activity.binding.titleText).getText().toString());
        // Step 1: the male choice, which is stored as USER_GENDER "0" below.
        page().findViewById(R.id.layout_male).performClick();
        next();
        pick(R.id.np_age, 30);
        next();
        pick(R.id.np_weight, 70);
        pick(R.id.np_height, 180);
        next();
        assertEquals("Step 4/5", ((TextView) activity.binding.titleText).getText().toString());
        ((RadioButton) page().findViewById(R.id.choice_level_2)).setChecked(true);
        next();
        pick(R.id.np_hour, 7);
        pick(R.id.np_minute, 5);
        // Nothing has been started before the last next(), so the FitnessActivity intent checked
        // at the end comes from finishing step 5.
        assertNull(shadowOf(activity).getNextStartedActivity());
        next();

        SharedPreferences prefs = prefs();
        assertEquals("0", prefs.getString("USER_GENDER", ""));
        assertEquals("30", prefs.getString("USER_AGE", ""));
        assertEquals(70f, prefs.getFloat("CURRENT_WEIGHT", 0), 0.001f);
        assertEquals(180f, prefs.getFloat("CURRENT_HEIGHT", 0), 0.001f);
        assertEquals(2, prefs.getInt("PUSH_UP_LEVEL", 0));
        assertTrue(prefs.getBoolean("IS_SET_REMINDER", false));
        assertFalse(prefs.getBoolean("IS_FIRST_OPEN", true));
        List<Reminder> reminders = DatabaseHelper.getInstance(activity).getAllReminders();
        // The newest reminder is taken as the last in the list, so reminders already in the
        // database do not affect the check.
        Reminder reminder = reminders.get(reminders.size() - 1);
        // Hour 7 and minute 5 are stored zero-padded as "07:05"; repeatDays 127 has its seven low
        // bits set, and seven alarms are expected below.
        assertEquals("07:05", reminder.time);
        assertEquals(127, reminder.repeatDays);
        AlarmManager alarms = (AlarmManager) activity.getSystemService(AlarmManager.class);
        assertEquals(7, shadowOf(alarms).getScheduledAlarms().size());
        assertEquals(FitnessActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Walks to the body page (step 3 of 5). */
    private void toBodyPage() {
        start();
        next();
        next();
    }

    @Test
    public void bodyValuesOutOfRangeAreRefusedWithTheirMessage() {
        toBodyPage();
        // 201 is one above the weight accepted later in this test; the toast echoes the value as a
        // float, "201.0".
        pick(R.id.np_weight, 201);
        next();
        assertEquals("Please enter a valid weight 201.0", ShadowToast.getTextOfLatestToast());
        assertEquals(2, activity.currentStep);
        pick(R.id.np_weight, 200);
        // Height 79 is refused while 80 is accepted below, so 200 and 80 are the edge values that
        // pass.
        pick(R.id.np_height, 79);
        next();
        assertEquals("Please enter a valid height 79.0", ShadowToast.getTextOfLatestToast());
        assertEquals(2, activity.currentStep);
        // A refused step writes nothing; the weight is stored only once both values pass.
        assertFalse(prefs().contains("CURRENT_WEIGHT"));
        pick(R.id.np_height, 80);
        next();
        assertEquals(3, activity.currentStep);
        assertEquals(200f, prefs().getFloat("CURRENT_WEIGHT", 0), 0.001f);
        assertEquals(80f, prefs().getFloat("CURRENT_HEIGHT", 0), 0.001f);
    }

    @Test
    public void imperialValuesAreStoredInKilogramsAndCentimetres() {
        toBodyPage();
        ((RadioButton) page().findViewById(R.id.radio_imperial)).setChecked(true);
        pick(R.id.np_weight, 500);
        next();
        assertEquals(2, activity.currentStep); // 500 lb = 226.8 kg
        pick(R.id.np_weight, 154);
        pick(R.id.np_height, 5);
        pick(R.id.np_inch, 10);
        next();
        assertEquals(3, activity.currentStep);
        assertFalse(prefs().getBoolean("WEIGHT_UNIT_KG", true));
        // 154 lb × 0.4536 ≈ 69.85 kg and 5 ft 10 in = 70 in × 2.54 = 177.8 cm; the deltas allow
        // for float rounding, and WEIGHT_UNIT_KG records the chosen unit as false.
        assertEquals(69.85f, prefs().getFloat("CURRENT_WEIGHT", 0), 0.01f);
        assertEquals(177.8f, prefs().getFloat("CURRENT_HEIGHT", 0), 0.01f);
    }
}
