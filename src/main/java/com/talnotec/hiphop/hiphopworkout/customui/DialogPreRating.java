/*
 * Asks the user for a star rating and sends them on based on it. While the dialog is shown,
 * AppOpenManager's resumeEnabled is off; onCancel and onDismiss turn it back on only if the
 * app_open_resume remote config flag is true. Pressing Rate logs the rating. Five stars mark the
 * app as rated and open its store page, and fewer stars open DialogRating instead. Close only logs
 * an event, and both buttons then call K0(false, false).
 */
package com.talnotec.hiphop.hiphopworkout.customui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.StringBuilderOutline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.admodule.AppOpenManager;
import com.talnotec.hiphop.hiphopworkout.admodule.CustomRatingBar;

import java.text.SimpleDateFormat;
import java.util.Locale;

import rating.StarChangeListener;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class DialogPreRating extends DialogFragment {
    /**
     * These four views are set by DialogPreRating_ViewBinding from dialog_pre_rating.
     */
    @BindView
    public ImageView imgRating;
    @BindView
    public CustomRatingBar mRatingBar;
    @BindView
    public TextView mPreRateTitle;
    @BindView
    public TextView mPreRateFeedback;


    /**
     * Starts at 0 like the bar, so tapping Rate with no stars chosen does not count as five.
     */
    public int rating = 0;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Feature 1 (no title) must be requested before content is set. The transparent background
        // means only the inflated layout is drawn.
        dialog.getWindow().requestFeature(1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        E0(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.dialog_pre_rating, parent, false);
        ButterKnife.a(contentView, this);
        return contentView;
    }

    @Override
    public final void onDestroyView() {
        Dialog dialog = mDialog;
        if ((dialog != null) && N()) {
            mDialog.setDismissMessage(null);
        }

        super.onDestroyView();
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Turned back on only when remote config allows it. Otherwise resumeEnabled stays false
        // after a cancel.
        if (FirebaseRemoteConfig.getInstance().getBoolean("app_open_resume")) {
            AppOpenManager.getInstance().resumeEnabled = true;
        }
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_rate:
                Bundle bundleRate = new Bundle();
                // The current rating, from 0 to 5, is logged before branching, so each Rate tap
                // produces exactly one event whatever happens next.
                bundleRate.putInt("Rate", rating);
                FirebaseAnalytics.getInstance(J()).logEvent("click_rate_scr_pre_rating", bundleRate);
                // Only exactly 5 leads to the store. For example, a rating of 4 logs Rate=4 and
                // then shows a DialogRating tagged "rating", and a rating of 0 does the same.
                if(rating == 5) {
                    Context context = H();
                    new SimpleDateFormat("dd/MMMM/yyyy", Locale.getDefault());
                    // Remember that the app has been rated
                    SharedPreferences sharedPrefs = context.getSharedPreferences(androidx.preference.e_2.a(context), 0);
                    // commit writes synchronously, so IS_RATED is stored before the store page is
                    // opened.
                    SharedPreferences.Editor editor = sharedPrefs.edit();
                    editor.putBoolean("IS_RATED", true);
                    editor.commit();
                    // Also marks the shared AppOpenManager instance as rated for the running
                    // process.
                    AppOpenManager.getInstance().rated = true;
                    Uri uri = Uri.parse("market://details?id=" + H().getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    // FLAG_ACTIVITY_NO_HISTORY keeps the store activity out of the history stack
                    // once the user leaves it.
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    // If no app handles the market: link, this falls back to the web store page
                    // for the same package name.
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(StringBuilderOutline.newBuilder("http://play.google.com/store/apps/details?id=").append(H().getPackageName()).toString())));
                    }
                }else{
                    DialogRating dialog = new DialogRating();
                    dialog.show(H().getSupportFragmentManager(), "rating");
                }
                break;
            case R.id.btn_close:
                // Close logs an event with an empty bundle, then reaches the shared K0 call below.
                FirebaseAnalytics.getInstance(J()).logEvent("click_close_scr_pre_rating", new Bundle());
                break;
            default:
                // Any other id returns early, so K0 is not called.
                return;
        }
        // Reached after both Rate branches and after Close.
        this.K0(false, false);
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (FirebaseRemoteConfig.getInstance().getBoolean("app_open_resume")) {
            AppOpenManager.getInstance().resumeEnabled = true;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = mDialog;
        if (dialog != null) {
            // The window is full width but only as tall as its content, and the background is made
            // transparent again on each start.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public final void s0(Bundle savedInstanceState, View view) {
        FirebaseAnalytics.getInstance(J()).logEvent("scr_pre_rating", new Bundle());
        // The bar starts at 0 stars out of 5, which matches the field rating's starting value. The
        // StarChangeListener is given this dialog.
        mRatingBar.setStars(0.0f);
        mRatingBar.setCanChange(true);
        mRatingBar.setMax(5);
        mRatingBar.setStep(true);
        mPreRateFeedback.setText(P(R.string.txt_pre_rate_feedback_default));
        mRatingBar.setOnStarChangeListener(new StarChangeListener(this));
        // Stays off while the dialog is up, and only onCancel and onDismiss can turn it back on.
        AppOpenManager.getInstance().resumeEnabled = false;
    }

}
