/*
 * Hands a click on the pre-rating close button to DialogPreRating.onClick, which logs the close
 * event by view id.
 */
package com.talnotec.hiphop.hiphopworkout.customui;

import android.view.View;

import r2.b_2;

public final class PreRatingCloseClickListener extends b_2 {
    public PreRatingCloseClickListener(DialogPreRating rating) {
        this.rating = rating;
    }

    private final DialogPreRating rating;

    @Override
    public final void a(View view) {
      rating.onClick(view);
    }
}
