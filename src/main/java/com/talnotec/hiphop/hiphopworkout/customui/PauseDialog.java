/*
 * Shows a full-screen pause screen for the current exercise: its video, name, count, progress text
 * and an optional banner ad. onCreateDialog reads the exercise, progress text and action object
 * from z_2, and d0 sets the style and obtains the ad config and PauseViewModel. onCreateView
 * inflates the layout into a FrameLayout, and s0 then builds the video URI, starts playback and
 * fills the texts from those fields. onConfigurationChanged re-inflates into the same container
 * and restores the texts and video from the stored fields. Resuming or dismissing sets the view
 * model's paused flag to false.
 */
package com.talnotec.hiphop.hiphopworkout.customui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.talnotec.hiphop.hiphopworkout.R;

import viewmodel.PauseViewModel;

import t6.BannerAdRequest;

import te.VideoPreparedListener;
import te.VideoReadyListener;

import app.model.Exercise;
import ve.WorkoutActions;

import ze.AdConfig;

public class PauseDialog extends DialogFragment {
    @BindView
    public CustomVideoView mVideoView;
    @BindView
    public TextView mExerciseName;
    @BindView
    public TextView mExerciseCount;
    @BindView
    public AdView mAdBanner;
    public static final int INITIAL_STATE = 0;
    @BindView
    public TextView mProgress;
    public Exercise exercise;
    public String progressText;
    public WorkoutActions.Action actionObject;
    public PauseViewModel viewModel;
    /**
     * Set in s0 and read again in onConfigurationChanged to restart the same clip.
     */
    public String videoUri;
    public AdConfig adConfig;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // When z_2 is present, the three values are read under the keys EXERCISE, progress and
        // action_object. Both s0 and onConfigurationChanged read exercise and actionObject without
        // a null check.
        Bundle bundle = z_2;
        if (bundle != null) {
            exercise = bundle.getParcelable("EXERCISE");
            progressText = bundle.getString("progress");
            actionObject = bundle.getParcelable("action_object");
        }
        return dialog;
    }

    @Override
    public void d0(Bundle savedInstanceState) {
        super.d0(savedInstanceState);
        N0(R.style.full_screen_dialog);
        adConfig = AdConfig.getInstance(J());
        // The PauseViewModel comes from a ViewModelProvider over H(). Both onClick and onDismiss
        // set its paused flag to false.
        viewModel = new ViewModelProvider(H()).get(PauseViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is hosted in a FrameLayout so it can be re-inflated on configuration changes
        ViewGroup parentView = new FrameLayout(H());
        parentView.removeAllViewsInLayout();

        // Inflating with a non-null root attaches the layout to the FrameLayout, which is why the
        // FrameLayout rather than root is returned.
        View root = inflater.inflate(R.layout.fragment_pause, parentView);
        ButterKnife.a(root, this);
        return parentView;
    }

    @Override
    public void i0() {
        super.i0();
        // The null check covers the case where PauseDialog_ViewBinding.unbind has already nulled
        // the field.
        if (mVideoView != null)
            mVideoView.suspend();
    }

    @OnClick
    public void onClick() {
        K0(false, false);
        // onDismiss also sets the flag to false, so either path leaves the view model unpaused.
        viewModel.setPaused(false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LayoutInflater inflater = LayoutInflater.from(H());
        ViewGroup parentView = (ViewGroup) a0;
        // The old children are dropped before inflating again, so the new layout replaces the
        // previous one in the container rather than being added beside it.
        parentView.removeAllViewsInLayout();
        View root = inflater.inflate(R.layout.fragment_pause, parentView);
        ButterKnife.a(root, this);
        mExerciseName.setText(exercise.name);
        // The count is built as x, then actionObject.count, then exercise.reps; for example, count
        // 12 gives x12 followed by the reps value.
        mExerciseCount.setText(new StringBuilder("x").append(actionObject.count).append(exercise.reps).toString());
        mProgress.setText(progressText);

        // Reuses the URI built in s0. The prepared listener here is a VideoPreparedListener that
        // holds this dialog.
        mVideoView.setVideoURI(Uri.parse(videoUri));
        mVideoView.setOnPreparedListener(new VideoPreparedListener(this));
        mVideoView.start();

    }

    @Override
    public void onDismiss(final DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        viewModel.setPaused(false);
    }

    @Override
    public void q0() {
        super.q0();
        Dialog dialog = E0;
        if (dialog != null) {
            // MATCH_PARENT for both dimensions stretches the dialog window over the screen,
            // matching the full_screen_dialog style set in d0.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void s0(Bundle savedInstanceState, View view) {
        // getIdentifier returns 0 when no raw resource is named by exercise.videoName. In that
        // case the URI below ends in /0.
        int videoId = J().getResources().getIdentifier(new StringBuilder().append(exercise.videoName).toString(),
                "raw", J().getPackageName());

        videoUri = "android.resource://" + J().getPackageName() + "/" + videoId;
        mVideoView.setVideoURI(Uri.parse(videoUri));
        mVideoView.setOnPreparedListener(new VideoReadyListener());
        mVideoView.start();

        mExerciseName.setText(exercise.name);
        // The count text here has no x prefix: count 12 gives 12 followed by exercise.reps.
        mExerciseCount.setText(new StringBuilder("").append(actionObject.count).append(exercise.reps).toString());
        mProgress.setText(progressText);

        // A banner request is made only when ads and banners are both enabled. Otherwise mAdBanner
        // is left without any request.
        if (adConfig.isAdsEnabled() && adConfig.isBannerEnabled()) {
            BannerAdRequest.RequestBuilder builder = new BannerAdRequest.RequestBuilder();
            BannerAdRequest request = new BannerAdRequest(builder);
            mAdBanner.a(request);
        }
    }

}
