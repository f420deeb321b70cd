package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.emoji2.text.n_2;
import androidx.fragment.app.k_2;
import androidx.lifecycle.X_2;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.SettingsHelper;
import com.talnotec.hiphop.hiphopworkout.customui.CustomVideoView;

import app.model.Exercise;
import app.model.ExerciseAction;

import app.listener.WorkoutViewModel;

import app.ui.callback.ActivityClickListener;

import adconfig.AdRequestConfig;

import adrequest.AdRequestHolder;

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
        this.viewModel = (WorkoutViewModel) new n_2((X_2) w()).h(WorkoutViewModel.class);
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
            dialog.getWindow().setLayout(-1, -1);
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
            AdRequestConfig adRequestConfig = new AdRequestConfig(22);
            AdRequestHolder adRequestHolder = new AdRequestHolder(adRequestConfig);
            this.adView.a(adRequestHolder);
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
        Dialog onCreateDialog = super.r0(bundle);
        // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before any content is set on
        // the window.
        onCreateDialog.getWindow().requestFeature(1);
        // Without arguments these fields stay null, and b0 dereferences exercise and action.
        if (this.A != null) {
            this.exercise = (Exercise) this.A.getParcelable("EXERCISE");
            this.progress = this.A.getString("progress");
            this.action = (ExerciseAction) this.A.getParcelable("action_object");
        }
        return onCreateDialog;
    }

    public final void inflateContent(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Old children are cleared first, so repeated calls never stack layouts. Inflating with a
        // root returns that root, so the lookups below search the new content.
        viewGroup.removeAllViewsInLayout();
        View inflate = layoutInflater.inflate(2131558547, viewGroup);
        this.videoView = (CustomVideoView) inflate.findViewById(2131362897);
        this.titleText = (TextView) inflate.findViewById(2131362776);
        this.subtitleText = (TextView) inflate.findViewById(2131362774);
        this.progressText = (TextView) inflate.findViewById(2131362883);
        this.adView = (AdView) inflate.findViewById(2131361879);
        View findViewById = inflate.findViewById(2131362245);
        if (findViewById != null) {
            findViewById.setOnClickListener(new ActivityClickListener(10, this));
        }
    }
}
