/*
 * Binds DialogPreRating's image, rating bar and two text views to a layout, and wires its close
 * and rate buttons. Each button gets its own forwarding listener, PreRatingCloseClickListener or
 * PreRatingRateClickListener. Both lead to the dialog's onClick, which tells them apart by id.
 * unbind nulls target first so a second call throws, then clears the four fields and detaches both
 * listeners.
 */
package com.talnotec.hiphop.hiphopworkout.customui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.admodule.CustomRatingBar;

import r2.c_2;

public class DialogPreRating_ViewBinding implements Unbinder {
    public DialogPreRating_ViewBinding(DialogPreRating target, View source) {
        this.target = target;
        target.imgRating = c_2.a(c_2.b(source, R.id.img_rate, "field 'imgRating'"), R.id.img_rate, "field 'imgRating'", ImageView.class);
        // s0 calls setStars, setMax and setOnStarChangeListener on this field, so it has to be
        // bound before s0 runs.
        target.mRatingBar = c_2.a(c_2.b(source, R.id.ratingBar, "field 'mRatingBar'"), R.id.ratingBar, "field 'mRatingBar'", CustomRatingBar.class);
        target.mPreRateTitle = c_2.a(c_2.b(source, R.id.txt_pre_rate_title, "field 'mPreRateTitle'"), R.id.txt_pre_rate_title, "field 'mPreRateTitle'", TextView.class);
        target.mPreRateFeedback = c_2.a(c_2.b(source, R.id.txt_pre_rate_feedback, "field 'mPreRateFeedback'"), R.id.txt_pre_rate_feedback, "field 'mPreRateFeedback'", TextView.class);
        View view;
        view = c_2.b(source, R.id.btn_close, "method 'onClick'");
        // Both button views are kept for unbind, since without them the listeners could not be
        // removed.
        this.closeButton=view;
        view.setOnClickListener(new PreRatingCloseClickListener(target));
        view = c_2.b(source, R.id.btn_rate, "method 'onClick'");
        this.rateButton=view;
        view.setOnClickListener(new PreRatingRateClickListener(target));
    }
    public View closeButton,rateButton;
    private DialogPreRating target;

    /** Clears the bound fields and both button listeners; a second call throws. */
    @Override
    public void unbind() {
        DialogPreRating target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imgRating = null;
        target.mRatingBar = null;
        target.mPreRateTitle = null;
        target.mPreRateFeedback = null;
        closeButton.setOnClickListener(null);
        closeButton = null;
        rateButton.setOnClickListener(null);
        rateButton = null;
    }
}
