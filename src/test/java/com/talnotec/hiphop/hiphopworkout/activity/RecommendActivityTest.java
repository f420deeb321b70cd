/*
 * Checks RecommendActivity's list of other apps. After the main looper runs, the RecyclerView is
 * laid out at a fixed 1080 × 1920 so its rows are bound. The two entries are read by title, and
 * the second row's button must start an ACTION_VIEW intent for that app's market URI.
 */
package com.talnotec.hiphop.hiphopworkout.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.hiphop.hiphopworkout.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecommendActivityTest {

    /** The catalogue's other apps are listed (not this one); "Get" opens the store page. */
    @Test
    public void listsOtherAppsAndOpensStore() {
        RecommendActivity activity = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rcView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Both rows fit in the 1920 px height, so the child count equals the number of listed
        // apps.
        assertEquals(2, list.getChildCount());
        View first = list.getChildAt(0);
        assertEquals("Yoga Daily", ((TextView) first.findViewById(R.id.title_text)).getText().toString());
        assertEquals("Step Counter",
                ((TextView) list.getChildAt(1).findViewById(R.id.title_text)).getText().toString());

        // The button on the second row builds its store URI from that entry's package.
        list.getChildAt(1).findViewById(R.id.button_view).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.stepcounter", store.getDataString());
    }
}
