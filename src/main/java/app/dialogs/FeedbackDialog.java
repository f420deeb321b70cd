/*
 * Retained dialog that collects a star rating and free-text feedback. onCreateView finds the text
 * input and the rating bar, and onStart stretches the window to full width over a transparent
 * background. onViewCreated logs a screen event, resets the bar to zero of five stepped stars and
 * hands the send view's clicks to ActivityClickListener mode 8, with this dialog as owner.
 */
package app.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.admodule.CustomRatingBar;

import app.ui.callback.ActivityClickListener;

public class FeedbackDialog extends DialogFragment {
    public EditText feedbackInput;
    public CustomRatingBar ratingBar;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Keeps the fragment instance across configuration changes; the getRetainInstance check in
        // onDestroyView depends on this.
        setRetainInstance(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View view = inflater.inflate(R.layout.dialog_feedback, viewGroup, false);

        feedbackInput = view.findViewById(R.id.edt_text_rate_body);
        ratingBar = view.findViewById(R.id.custom_rating_bar);

        return view;
    }

    @Override
    public final void onDestroyView() {
        // A retained instance clears its dismiss message, so tearing down the view does not
        // dismiss the dialog.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Transparent, so the layout's own background shape shows instead of the default
            // window frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        FirebaseAnalytics.getInstance(getContext()).logEvent("scr_rating_feedback", new Bundle());

        // Starts empty and editable, with a maximum of five and whole-star steps.
        ratingBar.setStars(0.0f);
        ratingBar.setCanChange(true);
        ratingBar.setMax(5);
        ratingBar.setStep(true);

        View send = view.findViewById(2131361949);
        // The send view is looked up by a raw id; if it is absent, sending is left unwired rather
        // than crashing.
        if (send != null) {
            send.setOnClickListener(new ActivityClickListener(8, this));
        }
    }
}
