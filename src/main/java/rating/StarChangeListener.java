package rating;

import com.talnotec.hiphop.hiphopworkout.admodule.CustomRatingBar;
import com.talnotec.hiphop.hiphopworkout.customui.DialogPreRating;

/**
 * Star changes of DialogPreRating: the chosen stars become the rating that the rate button uses.
 * Serves only that legacy dialog.
 */
public final class StarChangeListener implements CustomRatingBar.OnStarChangeListener {
    public final DialogPreRating dialog;

    public StarChangeListener(DialogPreRating dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onStarChange(CustomRatingBar ratingBar, float star) {
        dialog.rating = (int) star;
    }
}
