package app.dialogs;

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

import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.k_2;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.SettingsHelper;
import com.talnotec.hiphop.hiphopworkout.customui.CustomVideoView;

import app.model.Exercise;
import app.model.ExerciseAction;

import app.listener.WorkoutViewModel;

import app.ui.callback.ActivityClickListener;

import com.google.android.gms.ads.AdRequest;


/**
 * Full-screen dialog that loops an exercise video with its name, amount and progress. Its
 * arguments must provide EXERCISE and action_object.
 */
public class VideoDialogFragment extends k_2 {
    public AdView adView;
    public ExerciseAction action;
    public Exercise exercise;
    public String progress;
    public TextView progressText;
    public TextView subtitleText;
    public SettingsHelper settings;
    public TextView titleText;
    public String videoUri;
    public CustomVideoView videoView;
    public WorkoutViewModel viewModel;

    @Override
    public final void O(Bundle bundle) {
        super.O(bundle);
        t0(2132083824);
        this.settings = SettingsHelper.getInstance(y());
        this.viewModel = new ViewModelProvider(getActivity()).get(WorkoutViewModel.class);
    }

    @Override
    public final View P(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        FrameLayout frameLayout = new FrameLayout(w());
        inflateContent(layoutInflater, frameLayout);
        return frameLayout;
    }

    @Override
    public final void S() {
        // The video view is null-checked because content may never have been inflated.
        super.S();
        CustomVideoView customVideoView = this.videoView;
        if (customVideoView != null) {
            customVideoView.stopPlayback();
        }
    }

    @Override
    public final void Z() {
        super.Z();
        Dialog dialog = this.E0;
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public final void b0(View view, Bundle bundle) {
        // Builds an android.resource URI from the raw resource named after videoId. getIdentifier
        // returns 0 when no such resource exists.
        this.videoUri = "android.resource://" + y().getPackageName() + "/" + y().getResources().getIdentifier(this.exercise.video + "", "raw", y().getPackageName());
        this.videoView.setVideoURI(Uri.parse(this.videoUri));
        // The first start only loops. A configuration change starts again with
        // SpeedPreparedListener, which also applies the stored speed.
        this.videoView.setOnPreparedListener(new LoopingPreparedListener(0));
        this.videoView.start();
        this.titleText.setText(this.exercise.name);
        this.subtitleText.setText("x" + this.action.amount + this.exercise.unit);
        this.progressText.setText(this.progress);
        // The ad request is made only when both settings flags are true.
        if (this.settings.D() && this.settings.s()) {
            AdRequest.Builder adRequestConfig = new AdRequest.Builder();
            AdRequest adRequestHolder = new AdRequest(adRequestConfig);
            this.adView.loadAd(adRequestHolder);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        this.Z = true;
        // Content is rebuilt in place, so all view fields point to new views. The videoUri built
        // in b0 is reused, so b0 must have run first.
        inflateContent(LayoutInflater.from(w()), (ViewGroup) this.b0);
        this.titleText.setText(this.exercise.name);
        this.subtitleText.setText("x" + this.action.amount + this.exercise.unit);
        this.progressText.setText(this.progress);
        this.videoView.setVideoURI(Uri.parse(this.videoUri));
        this.videoView.setOnPreparedListener(new SpeedPreparedListener(0, this));
        this.videoView.start();
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Closing the dialog resumes the workout through the shared view model.
        this.viewModel.setPaused(Boolean.FALSE);
    }

    @Override
    public final Dialog r0(Bundle bundle) {
        Dialog dialog = super.r0(bundle);
        // It must be requested before any content is set on the window.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Without arguments these fields stay null, and b0 dereferences exercise and action.
        if (this.A != null) {
            this.exercise = this.A.getParcelable("EXERCISE");
            this.progress = this.A.getString("progress");
            this.action = this.A.getParcelable("action_object");
        }
        return dialog;
    }

    public final void inflateContent(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Old children are cleared first, so repeated calls never stack layouts. Inflating with a
        // root returns that root, so the lookups below search the new content.
        viewGroup.removeAllViewsInLayout();
        View view = layoutInflater.inflate(2131558547, viewGroup);
        this.videoView = view.findViewById(2131362897);
        this.titleText = view.findViewById(2131362776);
        this.subtitleText = view.findViewById(2131362774);
        this.progressText = view.findViewById(2131362883);
        this.adView = view.findViewById(2131361879);
        View closeButton = view.findViewById(2131362245);
        if (closeButton != null) {
            closeButton.setOnClickListener(new ActivityClickListener(10, this));
        }
    }
}
