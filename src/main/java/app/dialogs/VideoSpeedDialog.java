/*
 * Full-screen dialog that loops an exercise's raw video and offers eleven preset speeds from 0.6x
 * to 1.6x. onCreate sets up the view model, the settings helper and a MediaPlayer, and
 * onCreateDialog reads the exercise. onViewStateRestored builds the resource URI, starts the video
 * at the saved speed and preselects the matching picker entry. Picker changes restart playback at
 * the new speed, Done saves the speed through SpeedClickListener, and a configuration change
 * re-inflates the layout into the same root. Dismissing clears the view model's paused flag and
 * releases mediaPlayer.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.internal.ads.SettingsHelper;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.customui.CustomVideoView;

import app.listener.WorkoutViewModel;
import app.model.Exercise;

/**
 * Full-screen preview of the exercise video with a speed picker. exercise comes from the
 * "EXERCISE_OBJECT" argument and is required by onViewStateRestored.
 */
public class VideoSpeedDialog extends DialogFragment {
    /**
     * Labels and values are parallel arrays indexed by picker value, so both must keep the same
     * length and order (11 entries each).
     */
    public final String[] speedLabels = { "0.6x", "0.7x", "0.8x", "0.9x", "1.0x", "1.1x", "1.2x", "1.3x", "1.4x", "1.5x", "1.6x"};
    public final float[] speedValues = { 0.6f, 0.7f, 0.8f, 0.9f, 1.0f, 1.1f, 1.2f, 1.3f, 1.4f, 1.5f, 1.6f};
    /**
     * The current preview speed; overwritten from prefs in onViewStateRestored and by each picker
     * change.
     */
    public float speed = 1.0f;

    public SettingsHelper prefs;
    /**
     * Created in onCreate and replaced on each picker change; the visible playback itself goes
     * through videoView.
     */
    public MediaPlayer mediaPlayer;
    public WorkoutViewModel viewModel;
    public Exercise exercise;
    public NumberPicker speedPicker;
    public CustomVideoView videoView;
    /**
     * Built in onViewStateRestored and reused by picker changes and configuration changes.
     */
    public String videoUri;


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The full-screen style is paired with onStart stretching the window to MATCH_PARENT in
        // both directions.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullscreenDialog);

        // Activity-scoped, so the paused flag cleared in onDismiss is the one the workout screen
        // shares.
        viewModel = new ViewModelProvider(getActivity()).get(WorkoutViewModel.class);
        prefs = SettingsHelper.getInstance(getContext());
        mediaPlayer = new MediaPlayer();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // A plain FrameLayout root that inflateVideoLayout fills, so a configuration change can
        // swap its children while the fragment keeps the same view.
        FrameLayout frameLayout = new FrameLayout(getActivity());
        inflateVideoLayout(inflater, frameLayout);
        return frameLayout;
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
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        String rawId = getContext().getResources().getIdentifier(""+exercise.video,
                "raw", getContext().getPackageName()) + "";
        videoUri = "android.resource://" + getContext().getPackageName() + "/" + rawId;

        // Loaded before the listener is set, so the first playback uses the saved speed through
        // PlaybackPreparedListener mode 0.
        speed = prefs.getExerciseSpeed();
        videoView.setVideoURI(Uri.parse(videoUri));
        videoView.setOnPreparedListener(new PlaybackPreparedListener(this, 0));
        videoView.setZOrderOnTop(false);
        videoView.start();

        // Picker values are the indices 0 to 10 into speedLabels and speedValues.
        speedPicker.setMaxValue(speedLabels.length - 1);
        speedPicker.setMinValue(0);

                // Preselect the saved speed, falling back to the first entry
                int value = 0;
                // Exact float comparison; for example, a saved 1.0f matches index 4.
                for (int i = 0, valuesLength = speedValues.length; i < valuesLength; i++) {
                    float val = speedValues[i];
                    if (prefs.getExerciseSpeed() == val) {
                        value = i;
                        break;
                    }
                }
                speedPicker.setValue(value);

            // Set after the range, because the labels must cover max - min + 1 entries, which is
            // 11 here.
            speedPicker.setDisplayedValues(speedLabels);
            // Keeps the picker's inner text field from taking focus, so values change only by
            // scrolling.
            speedPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // Kind 1 restarts the preview at the speed for each new index.
            speedPicker.setOnValueChangedListener(new PickerValueListener(1, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This is the FrameLayout returned by onCreateView.
        ViewGroup parent = (ViewGroup) getView();
        // Rebuilds the views into the existing root. videoView and speedPicker then refer to the
        // new views, so the video source and the picker have to be set again; the picked entry
        // stays picked.
        int picked = speedPicker.getValue();
        inflateVideoLayout(LayoutInflater.from(getActivity()), parent);
        speedPicker.setMaxValue(speedLabels.length - 1);
        speedPicker.setMinValue(0);
        speedPicker.setValue(picked);
        speedPicker.setDisplayedValues(speedLabels);
        speedPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        speedPicker.setOnValueChangedListener(new PickerValueListener(1, this));

        videoView.setVideoURI(Uri.parse(videoUri));
        // Mode 1 applies the speed saved in prefs, not the speed field.
        videoView.setOnPreparedListener(new PlaybackPreparedListener(this, 1));
        videoView.start();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Runs on every dismissal, Cancel and Done alike.
        viewModel.setPaused(Boolean.FALSE);
        if (mediaPlayer != null) {
            // Releases whichever player is current: the one from onCreate or the one from the
            // latest picker change.
            mediaPlayer.release();
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Read here, before onViewStateRestored dereferences exercise.
            exercise = bundle.getParcelable("EXERCISE_OBJECT");
        }

        return dialog;
    }

    /**
     * Fills parent with the video-speed layout and points the speedPicker, videoView and button
     * handlers at the new views; any earlier children are dropped.
     */
    public final void inflateVideoLayout(LayoutInflater inflater, ViewGroup parent) {
        // Clears the old children without requesting a layout pass; inflating with a parent then
        // attaches the new layout to that parent.
        parent.removeAllViewsInLayout();
        View view = inflater.inflate(R.layout.dialog_video_speed, parent);

        // The picker is found by a raw id; each call overwrites both view fields with the newly
        // inflated views.
        speedPicker = view.findViewById(2131362450);
        videoView = view.findViewById(R.id.play_video);

        View cancel = view.findViewById(R.id.dialog_left_action);
        View done = view.findViewById(R.id.dialog_right_action);

        if (cancel != null) {
            // Mode 0 only dismisses; mode 1 saves the picked speed and then dismisses.
            cancel.setOnClickListener(new SpeedClickListener(this, 0));
        }
        if (done != null) {
            done.setOnClickListener(new SpeedClickListener(this, 1));
        }
    }
}
