/*
 * As a binding it keeps the layout's root and radio group, with kind -1 and no target. As a star
 * listener it keeps the target it is given, and onStarChange always treats that target as a
 * RatingDialog, whatever kind holds.
 */
package app.data;

import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.admodule.CustomRatingBar;

import app.dialogs.RatingDialog;

/**
 * A class with two roles. The (root, content) constructor is the view binding of the
 * push-up level setup page (layout fragment_push_level): its three-choice radio group. The
 * (kind, target) constructor is kind 11, the star listener of RatingDialog: the chosen stars
 * become the dialog's rating and the subtitle switches between the low-rating and five-star text.
 */
public final class MealDaoHolder implements CustomRatingBar.OnStarChangeListener {
    public final LinearLayout root;
    public final RadioGroup content;
    public final int kind;
    public final Object target;

    public MealDaoHolder(LinearLayout root, RadioGroup content) {
        this.root = root;
        this.content = content;
        this.kind = -1;
        this.target = null;
    }

    public MealDaoHolder(int kind, Object target) {
        this.root = null;
        this.content = null;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStarChange(CustomRatingBar ratingBar, float star) {
        RatingDialog dialog = (RatingDialog) target;
        // The float star count is cut to an int, so 4.5 stars store 4; only a rating of exactly 5
        // picks the five-star subtitle, and every lower rating gets the other text.
        dialog.rating = (int) star;
        dialog.subtitleView.setText(dialog.rating == 5
                ? dialog.getString(R.string.rating_good_subtitle) : dialog.getString(R.string.bad_subtitle));
    }
}
