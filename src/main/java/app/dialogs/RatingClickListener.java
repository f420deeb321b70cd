/*
 * Click handler for RatingDialog's two buttons. Mode 0 logs a close event and dismisses. Any other
 * mode logs the chosen rating. A rating of exactly 5 then stores IS_RATED in the default
 * preferences, sets AppOpenManager's skipNextResume and opens the app's store page; any other
 * rating shows FeedbackDialog instead. Both paths dismiss the rating dialog last.
 */
package app.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.hiphop.hiphopworkout.admodule.AppOpenManager;


import androidx.preference.PreferenceManager;

public final class RatingClickListener implements View.OnClickListener {
    public final int mode;
    public final RatingDialog owner;

    public RatingClickListener(RatingDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                RatingDialog dialog = owner;
                FirebaseAnalytics.getInstance(dialog.getContext()).logEvent("click_close_scr_pre_rating", new Bundle());
                dialog.dismiss();
                break;
            }
            default: {
                RatingDialog dialog = owner;
                Bundle bundle = new Bundle();
                // If nothing changes the dialog's rating field, it keeps its initial 5, and this
                // press takes the store branch.
                bundle.putInt("Rate", dialog.rating);
                FirebaseAnalytics.getInstance(dialog.getContext()).logEvent("click_rate_scr_pre_rating", bundle);
                if (dialog.rating == 5) {
                    FragmentActivity activity = dialog.getActivity();
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                    editor.putBoolean("IS_RATED", true);
                    // commit writes synchronously, so the flag is stored before the store activity
                    // starts.
                    editor.commit();
                    // Set on AppOpenManager before the app hands off to the store activity.
                    AppOpenManager.getInstance().skipNextResume = true;
                    Uri uri = Uri.parse("market://details?id=" + dialog.getActivity().getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // NO_HISTORY keeps the store activity out of the history stack once the user
                    // leaves it; MULTIPLE_TASK is paired with it on the same intent.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        dialog.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        dialog.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + dialog.getActivity().getPackageName())));
                    }
                } else {
                    // Shown through the activity's fragment manager under the tag "rating", so it
                    // does not depend on this dialog, which is dismissed next.
                    new FeedbackDialog().show(dialog.getActivity().getSupportFragmentManager(), "rating");
                }
                dialog.dismiss();
                break;
            }
        }
    }
}
