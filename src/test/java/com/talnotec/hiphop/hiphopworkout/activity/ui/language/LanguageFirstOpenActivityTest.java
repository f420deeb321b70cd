package com.talnotec.hiphop.hiphopworkout.activity.ui.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.ui.onboarding.BoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageFirstOpenActivityTest {

    @Test
    public void pickedLanguageIsStoredAndOnboardingOpens() {
        LanguageFirstOpenActivity activity =
                Robolectric.buildActivity(LanguageFirstOpenActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        ImageView next = activity.findViewById(R.id.img_next);
        // The next button carries a word, drawn over its circle.
        ViewGroup top = (ViewGroup) next.getParent();
        assertEquals("Next", ((TextView) top.getChildAt(top.indexOfChild(next) + 1)).getText().toString());

        RecyclerView list = activity.findViewById(R.id.rv_language);
        list.findViewHolderForAdapterPosition(2).itemView.performClick(); // Español
        next.performClick();

        assertEquals("es_US", PreferenceManager.getDefaultSharedPreferences(activity).getString("ST_LANGUAGE", ""));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BoardingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started.getFlags());
        assertTrue(activity.isFinishing());
    }
}
