/*
 * Retained pre-rating dialog with no title, stretched to full width over a transparent background.
 * It holds an icon, a title, a subtitle, a five-star bar and close and rate buttons handled by
 * RatingClickListener. While the view exists, AppOpenManager's appResumeEnabled is switched off.
 * Cancel and dismiss switch it back on only when the remote-config flag app_open_resume is true.
 * Star changes are routed to a MealDaoHolder with this dialog as owner.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.admodule.AppOpenManager;
import com.talnotec.hiphop.hiphopworkout.admodule.CustomRatingBar;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.data.MealDaoHolder;

public class RatingDialog extends DialogFragment {
    public TextView subtitleView;
    public CustomRatingBar ratingBar;
    public TextView titleView;
    public ImageView icon;
    /**
     * Read by RatingClickListener: 5 sends the user to the store, and any other value opens
     * FeedbackDialog.
     */
    public int rating = 5;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Kept across configuration changes; onDestroyView's dismiss-message check depends on
        // this.
        setRetainInstance(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View view = inflater.inflate(R.layout.dialog_rating, viewGroup, false);
        icon = view.findViewById(R.id.img_icon);
        ratingBar = view.findViewById(R.id.custom_rating_bar);
        titleView = view.findViewById(R.id.text_rate_title);
        subtitleView = view.findViewById(R.id.text_dialog_subtitle);

        // Both buttons are found by raw ids; a missing one is simply left without a handler.
        View closeButton = view.findViewById(2131361953);
        View rateButton = view.findViewById(2131361964);

        if (closeButton != null) {
            // Mode 0 logs a close event and dismisses; mode 1 acts on rating.
            closeButton.setOnClickListener(new RatingClickListener(this, 0));
        }

        if (rateButton != null) {
            rateButton.setOnClickListener(new RatingClickListener(this, 1));
        }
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
            // Full width with height wrapping the content. The transparent background lets the
            // layout's own shape show.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        FirebaseAnalytics.getInstance(getContext()).logEvent("scr_pre_rating", new Bundle());
        // The bar starts empty while rating starts at 5, so pressing rate without touching the
        // stars still reports 5.
        ratingBar.setStars(0.0f);
        ratingBar.setCanChange(true);
        ratingBar.setMax(5);
        ratingBar.setStep(true);
        subtitleView.setText(getString(R.string.bad_subtitle));

        ratingBar.setOnStarChangeListener(new MealDaoHolder(11, this));
        // Stays off while the dialog is up; onCancel and onDismiss are the only places here that
        // may turn it back on.
        AppOpenManager.getInstance().appResumeEnabled = false;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Turned back on only when remote config's app_open_resume is true; otherwise it stays off
        // after the dialog closes.
        if (FirebaseRemoteConfig.getInstance().getBoolean("app_open_resume")) {
            AppOpenManager.getInstance().appResumeEnabled = true;
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A cancel also leads to a dismiss, so this check normally runs again after onCancel's.
        if (FirebaseRemoteConfig.getInstance().getBoolean("app_open_resume")) {
            AppOpenManager.getInstance().appResumeEnabled = true;
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to run before the dialog gets content, which is why it happens while
        // the dialog is being created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }
}
