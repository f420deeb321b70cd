/*
 * Tests the first-run language picker and the locale that later screens take from it. The first
 * test picks the third language row, presses next, and checks the stored ST_LANGUAGE value, the
 * onboarding intent with its task-clearing flags, and that the picker finishes. The second test
 * stores a two-letter code in the same default preferences and builds each listed screen without
 * running its lifecycle, then checks the first locale of that screen's resources.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.SelectExerciseActivity;
import com.talnotec.hiphop.hiphopworkout.activity.SetGoalActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ShoppingListActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.firstsetup.UserFirstSetupActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.food.AddFoodActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.food.FoodDetailActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.food.FoodSearchActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.food.MyFoodActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.main.FitnessActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.onboarding.BoardingActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.report.ReportActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.PreviewActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.WeekActivity;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageFirstOpenActivityTest {

    @Test
    public void pickedLanguageIsStoredAndOnboardingOpens() {
        // visible() attaches the window, so the row clicks and the label lookup below act on a
        // shown layout.
        LanguageFirstOpenActivity activity =
                Robolectric.buildActivity(LanguageFirstOpenActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        ImageView next = activity.findViewById(R.id.img_next);
        // The next button carries a word, drawn over its circle.
        ViewGroup top = (ViewGroup) next.getParent();
        // The label is taken to be the view right after the next image in the same parent, so
        // moving it elsewhere in the layout breaks this check.
        assertEquals("Next", ((TextView) top.getChildAt(top.indexOfChild(next) + 1)).getText().toString());

        RecyclerView list = activity.findViewById(R.id.rv_language);
        // Position 2 is the third row, which the test expects to store es_US.
        list.findViewHolderForAdapterPosition(2).itemView.performClick(); // Español
        next.performClick();

        // The region is kept with the language, so the stored value is es_US and not only es.
        assertEquals("es_US", PreferenceManager.getDefaultSharedPreferences(activity).getString("ST_LANGUAGE", ""));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BoardingActivity.class.getName(), started.getComponent().getClassName());
        // Flags are compared exactly, so any extra flag on the intent fails this check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started.getFlags());
        assertTrue(activity.isFinishing());
    }

    /** A language stored as a plain two-letter code is the language of every screen. */
    @Test
    public void twoLetterLanguageIsApplied() {
        // commit() writes synchronously, so the value is in place before any screen is built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("ST_LANGUAGE", "fr").commit();
        for (Class<? extends Activity> screen : List.of(BoardingActivity.class, UserFirstSetupActivity.class,
                SelectExerciseActivity.class, SetGoalActivity.class, AddFoodActivity.class, FoodDetailActivity.class,
                FoodSearchActivity.class, MyFoodActivity.class, ReportActivity.class, WeekActivity.class,
                ShoppingListActivity.class, PreviewActivity.class, FitnessActivity.class)) {
            // Building attaches the screen to its base context, before onCreate.
            Activity activity = Robolectric.buildActivity(screen).get();
            // The screen's name is the failure message, which tells which screen missed the
            // locale.
            assertEquals(screen.getSimpleName(), "fr", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        }
    }
}
