/*
 * Tests the five-page onboarding pager, reached through the binding's fields, and its two ways
 * into UserFirstSetupActivity. Next moves forward one page per click and starts nothing before the
 * last page, and back moves one page back. A click on next at the last page, or on skip at any
 * time, starts setup and finishes onboarding.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.talnotec.hiphop.hiphopworkout.activity.ui.firstsetup.UserFirstSetupActivity;
import com.talnotec.hiphop.hiphopworkout.customui.CustomViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoardingActivityTest {

    private static BoardingActivity start() {
        BoardingActivity activity = Robolectric.buildActivity(BoardingActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void assertOpensSetup(BoardingActivity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserFirstSetupActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nextWalksTheFivePagesThenOpensSetup() {
        BoardingActivity activity = start();
        // fifth, third and fourth are binding field names; the casts state which kind of view each
        // one is.
        CustomViewPager pager = (CustomViewPager) activity.binding.fifth;
        TextView next = (TextView) activity.binding.third;
        assertEquals("Next", next.getText().toString());
        assertEquals(5, pager.getAdapter().getCount());
        // Pages 1 to 4: each click moves forward one page and starts no activity.
        for (int page = 1; page < 5; page++) {
            next.performClick();
            assertEquals(page, pager.getCurrentItem());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        activity.onBackPressed();
        // Back on page 4 goes to page 3 and does not leave the screen.
        assertEquals(3, pager.getCurrentItem());
        next.performClick();
        // The first click goes back to page 4; the second, on the last page, opens setup.
        next.performClick();
        assertOpensSetup(activity);
    }

    @Test
    public void skipOpensSetupAtOnce() {
        BoardingActivity activity = start();
        TextView skip = (TextView) activity.binding.fourth;
        assertEquals("Skip", skip.getText().toString());
        skip.performClick();
        assertOpensSetup(activity);
    }
}
