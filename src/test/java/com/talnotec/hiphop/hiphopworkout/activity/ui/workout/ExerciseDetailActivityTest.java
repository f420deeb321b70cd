/*
 * Opens the exercise detail screen for one catalogue exercise passed as a parcelable extra. It
 * checks the title and texts, and that the two demo tabs are backed by fragments in a ViewPager.
 * The Animation fragment plays a raw clip named after the exercise, and the Video page's button
 * starts a YouTube intent. Main-looper idles are needed after start and after paging, because the
 * fragment and pager work is posted.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import app.model.Exercise;
import app.planner.AnimationDemoFragment;
import com.google.android.material.tabs.TabLayout;
import com.talnotec.hiphop.hiphopworkout.FitnessApplication;
import com.talnotec.hiphop.hiphopworkout.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExerciseDetailActivityTest {

    /**
     * Passes the exercise under "ExerciseObject" and idles so the pager's fragments are attached
     * before the test looks for them.
     */
    private static ExerciseDetailActivity start(Exercise exercise) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExerciseDetailActivity.class);
        intent.putExtra("ExerciseObject", exercise);
        ExerciseDetailActivity activity = Robolectric.buildActivity(ExerciseDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Name, description, an Animation tab playing the exercise clip and a Video tab. */
    @Test
    public void detailShowsExerciseAndDemoTabs() {
        // Catalogue entry 1 is the exercise named Bounce.
        Exercise exercise = ((FitnessApplication) RuntimeEnvironment.getApplication()).repository.getExercises().get(1);
        ExerciseDetailActivity activity = start(exercise);
        assertEquals("Bounce", activity.getTitle().toString());
        assertEquals("Bounce", ((TextView) activity.findViewById(R.id.txt_main)).getText().toString());
        assertEquals(exercise.description, ((TextView) activity.findViewById(R.id.txt_subtitle)).getText().toString());
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Animation", tabs.getTabAt(0).getText().toString());
        assertEquals("Video", tabs.getTabAt(1).getText().toString());
        AnimationDemoFragment animation = null;
        // The animation fragment is found by type among the activity's fragments, because the
        // pager attaches it without a tag.
        for (Object fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AnimationDemoFragment) animation = (AnimationDemoFragment) fragment;
        }
        // The clip URI ends in ex_ followed by the exercise id, here 1.
        assertTrue(String.valueOf(animation.videoView.uri).endsWith("/raw/ex_1"));

        // The Video tab opens the exercise's YouTube video.
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Idle so the second page's fragment is created and its watch_video view exists.
        shadowOf(Looper.getMainLooper()).idle();
        View watch = activity.findViewById(R.id.watch_video);
        assertEquals(View.VISIBLE, watch.getVisibility());
        watch.performClick();
        // The started intent's data is a YouTube URI carrying the exercise's video id.
        assertEquals("vnd.youtube:demoVideo01", shadowOf(activity).getNextStartedActivity().getDataString());

        // Back leaves (through the interstitial gate when ads are on).
        activity.onBackPressed();
        // Idle lets a finish that is posted, such as one after an ad gate, run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
