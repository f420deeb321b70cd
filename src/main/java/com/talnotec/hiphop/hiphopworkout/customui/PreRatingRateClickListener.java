/*
 * Hands the Rate button's click to DialogPreRating.onClick, which acts on the current star rating.
 */
package com.talnotec.hiphop.hiphopworkout.customui;

import android.view.View;

import r2.b_2;

public final class PreRatingRateClickListener extends b_2 {
    public PreRatingRateClickListener(DialogPreRating rating) {
        this.rating = rating;
    }

    private final DialogPreRating rating;

    @Override
    public final void a(View view) {
      rating.onClick(view);
    }
}
