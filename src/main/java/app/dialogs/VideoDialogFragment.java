/*
 * Full-screen dialog that plays an exercise's video on a loop and shows its name, the amount with
 * its unit, a progress text and, when two settings allow it, an ad banner. onCreate loads the
 * settings and the activity-scoped WorkoutViewModel, and onCreateDialog reads the exercise, action
 * and progress from the arguments. onViewCreated then builds the video URI and fills the views
 * that inflateContent created. A configuration change refills the same container and restarts the
 * video at the speed stored in settings. Detaching stops playback, and dismissing sets the view
 * model's paused flag to false.
 */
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
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.SettingsHelper;
import com.talnotec.hiphop.hiphopworkout.customui.CustomVideoView;

import app.model.Exercise;
import app.model.ExerciseAction;

import app.listener.WorkoutViewModel;

import app.ui.callback.ActivityClickListener;

import com.google.android.gms.ads.AdRequest;


public class VideoDialogFragment extends DialogFragment {
    public AdView adView;
    public ExerciseAction action;
    public Exercise exercise;
    /**
     * Shown as-is in progressText; it is null when the arguments lack it.
     */
    public String progress;
    public TextView progressText;
    public TextView subtitleText;
    public SettingsHelper settings;
    public TextView titleText;
    /**
     * Built once in onViewCreated and reused after configuration changes.
     */
    public String videoUri;
    public CustomVideoView videoView;
    public WorkoutViewModel viewModel;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(DialogFragment.STYLE_NORMAL, 2132083824);
        this.settings = SettingsHelper.getInstance(getContext());
        // Scoped to the activity, so the same instance is shared with other fragments that ask the
        // activity's provider for it.
        this.viewModel = new ViewModelProvider(getActivity()).get(WorkoutViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The root is created in code so inflateContent can replace its children without replacing
        // the fragment's view.
        FrameLayout frameLayout = new FrameLayout(getActivity());
        inflateContent(layoutInflater, frameLayout);
        return frameLayout;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        CustomVideoView customVideoView = this.videoView;
        if (customVideoView != null) {
            // Playback stops when the fragment leaves its activity.
            customVideoView.stopPlayback();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.videoUri = "android.resource://" + getContext().getPackageName() + "/" + getContext().getResources().getIdentifier(this.exercise.video + "", "raw", getContext().getPackageName());
        this.videoView.setVideoURI(Uri.parse(this.videoUri));
        // The first showing loops at normal speed; only the configuration-change path applies the
        // stored exercise speed.
        this.videoView.setOnPreparedListener(new LoopingPreparedListener(0));
        this.videoView.start();
        this.titleText.setText(this.exercise.name);
        // Amount and unit are joined with no space, so amount 12 and unit s give x12s.
        this.subtitleText.setText("x" + this.action.amount + this.exercise.unit);
        this.progressText.setText(this.progress);
        // The ad is requested only when both SettingsHelper checks, D() and s(), return true.
        if (this.settings.D() && this.settings.s()) {
            AdRequest.Builder adRequestConfig = new AdRequest.Builder();
            AdRequest adRequestHolder = new AdRequest(adRequestConfig);
            this.adView.loadAd(adRequestHolder);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Content is rebuilt in place, so all view fields point to new views. The videoUri built
        // in onViewCreated is reused, so onViewCreated must have run first.
        inflateContent(LayoutInflater.from(getActivity()), (ViewGroup) getView());
        this.titleText.setText(this.exercise.name);
        this.subtitleText.setText("x" + this.action.amount + this.exercise.unit);
        this.progressText.setText(this.progress);
        this.videoView.setVideoURI(Uri.parse(this.videoUri));
        // Loops like the first showing and also sets the speed from settings.getExerciseSpeed().
        this.videoView.setOnPreparedListener(new SpeedPreparedListener(0, this));
        this.videoView.start();
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Clears the paused flag in the view model shared through the activity.
        this.viewModel.setPaused(Boolean.FALSE);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // It must be requested before any content is set on the window.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Without arguments these fields stay null, and onViewCreated dereferences exercise and action.
        if (getArguments() != null) {
            this.exercise = getArguments().getParcelable("EXERCISE");
            this.progress = getArguments().getString("progress");
            this.action = getArguments().getParcelable("action_object");
        }
        return dialog;
    }

    public final void inflateContent(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        viewGroup.removeAllViewsInLayout();
        // Earlier content is cleared and the new layout is attached to viewGroup. Because inflate
        // then returns viewGroup, the lookups search the fresh children.
        View view = layoutInflater.inflate(2131558547, viewGroup);
        this.videoView = view.findViewById(2131362897);
        this.titleText = view.findViewById(2131362776);
        this.subtitleText = view.findViewById(2131362774);
        this.progressText = view.findViewById(2131362883);
        this.adView = view.findViewById(2131361879);
        View closeButton = view.findViewById(2131362245);
        // The listener is attached only when the layout contains the close view.
        if (closeButton != null) {
            closeButton.setOnClickListener(new ActivityClickListener(10, this));
        }
    }
}
