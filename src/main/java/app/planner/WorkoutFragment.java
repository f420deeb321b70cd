/*
 * Drives a rest screen between exercises. It loops the exercise's bundled video and counts down a
 * rest timer shown on a progress ring, and it lets the user add time, open a demo dialog or skip
 * to the ready screen. The arguments built by newInstance supply the exercise, the action amount,
 * the rest length and a count label. remainingSeconds and totalSeconds are the shared timer state:
 * startTimer draws the ring from them and starts a CountdownTimer, cancelling any earlier one. The
 * host activity must implement ActivityHost, and the skip path also casts it to WorkoutActivity.
 */
package app.planner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.ads.SettingsHelper;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.WorkoutActivity;
import com.talnotec.hiphop.hiphopworkout.customui.CustomVideoView;

import app.dialogs.ExerciseTabsFragment;
import app.dialogs.LoopingPreparedListener;
import app.dialogs.SpeedPreparedListener;
import app.listener.WorkoutViewModel;
import app.ui.callback.ActivityClickListener;
import com.google.android.gms.ads.AdRequest;
import layouts.RestBinding;
import app.model.Exercise;
import app.model.ExerciseAction;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

@SuppressLint("NonConstantResourceId")
public class WorkoutFragment extends androidx.fragment.app.Fragment implements View.OnClickListener {
    /**
     * Settings that are checked before a banner ad is loaded.
     */
    public SettingsHelper adsHelper;
    public RestBinding binding;
    public Exercise exercise;
    public ExerciseAction actionObject;
    public ActivityHost listener;
    /**
     * A label shown exactly as passed in.
     */
    public String countText;
    /**
     * totalSeconds is the ring's maximum, and remainingSeconds is its progress and the point the
     * timer restarts from.
     */
    public int remainingSeconds, totalSeconds;
    /**
     * Stays "" until onCreate builds the resource URI from the arguments.
     */
    public String videoUri = "";
    /**
     * Holds the one live timer; each startTimer cancels it and then replaces it.
     */
    public CountdownTimer timer;
    /**
     * Scoped to the activity through ViewModelProvider, so the pause flag set here is shared with
     * it.
     */
    public WorkoutViewModel viewModel;

    /**
     * A rest value of 123 has a special meaning in onViewCreated.
     */
    public static WorkoutFragment newInstance(Exercise exercise, ExerciseAction actionObject, int rest, String count) {
        WorkoutFragment frag = new WorkoutFragment();
        Bundle args = new Bundle();
        args.putParcelable("exercise_object", exercise);
        args.putParcelable("action_object", actionObject);
        args.putInt("rest", rest);
        args.putString("count", count);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time when the host can't receive callbacks.
        if (context instanceof ActivityHost) {
            listener = (ActivityHost) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = new ViewModelProvider(getActivity()).get(WorkoutViewModel.class);
        if (getArguments() != null) {
            exercise = getArguments().getParcelable("exercise_object");
            actionObject = getArguments().getParcelable("action_object");
            // Both counters start at the rest length.
            totalSeconds = getArguments().getInt("rest");
            remainingSeconds = totalSeconds;
            countText = getArguments().getString("count");
            // The raw resource is looked up by the name in exercise.video. getIdentifier returns 0
            // when nothing matches, and the URI is still built with that id.
            int resId = getContext().getResources().getIdentifier(exercise.video + "", "raw", getContext().getPackageName());
            videoUri = "android.resource://" + getContext().getPackageName() + "/" + resId;
        }
        adsHelper = new SettingsHelper(getContext(), 15);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Uses the fragment's own inflater rather than the one passed in; the binding is kept for
        // every later view access.
        binding = RestBinding.inflate(getLayoutInflater());
        return binding.root;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Cleared so a click after teardown skips the showReadyScreen call, which checks for null.
        // The countdown stops with the fragment.
        listener = null;
        if (timer != null) {
            timer.cancel();
        }
        CustomVideoView videoView = binding.videoView;
        if (videoView != null) {
            videoView.release();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cancels the running timer, then starts a new one from remainingSeconds and restarts the
        // looping video.
        if (timer != null) {
            timer.cancel();
        }
        binding.videoView.pause();
        startTimer(remainingSeconds);
        if (videoUri != null) {
            binding.videoView.setVideoURI(Uri.parse(videoUri));
        }
        binding.videoView.setOnPreparedListener(new LoopingPreparedListener(2));
        binding.videoView.start();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        binding.videoView.setVideoURI(Uri.parse(videoUri));
        binding.videoView.setOnPreparedListener(new LoopingPreparedListener(3));
        binding.videoView.start();

        binding.nameText.setText(exercise.name);
        // For example, amount 12 and unit "s" give "x12s".
        binding.repsText.setText("x" + actionObject.amount + exercise.unit);
        binding.countText.setText(countText);
        // a rest value of 123 shows another title and runs a 15 second timer
        if (totalSeconds == 123) {
            binding.titleText.setText(getString(2132017606));
            totalSeconds = 16;
            remainingSeconds = 15;
            startTimer(15);
        } else {
            startTimer(totalSeconds);
        }
        // All three views share the same click action, mode 12 on this fragment.
        binding.gradientText.setOnClickListener(new ActivityClickListener(12, this));
        binding.actionText.setOnClickListener(new ActivityClickListener(12, this));
        binding.nameText.setOnClickListener(new ActivityClickListener(12, this));

        try {
            // A banner loads only when both settings checks and the remote config flag "banner"
            // are true. Any exception is printed, so the rest screen still shows.
            if (adsHelper.D() && adsHelper.s() && FirebaseRemoteConfig.getInstance().getBoolean("banner")) {
                AdRequest.Builder adsconfig = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(adsconfig);
                binding.adView.loadAd(adRequest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The gradient runs from the origin to 200 px across and one text height down over three
        // fixed colors, and CLAMP extends the edge colors past that.
        LinearGradient gradient = new LinearGradient(0, 0, 200f, binding.gradientText.getTextSize(), new int[]{Color.parseColor("#630223"), Color.parseColor("#E91E63"), Color.parseColor("#ED4E84")}, null, Shader.TileMode.CLAMP);
        binding.gradientText.getPaint().setShader(gradient);
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            // Adds 15 seconds to both counters and restarts from the new remaining time, so 20
            // left of 30 becomes 35 left of 45.
            case 2131362742:
                totalSeconds += 15;
                remainingSeconds += 15;
                startTimer(remainingSeconds);
                break;
            case 2131362776:
                // Pauses through the shared view model, then shows the demo as a child dialog with
                // the exercise.
                viewModel.setPaused(Boolean.TRUE);
                ExerciseTabsFragment demoFrag = new ExerciseTabsFragment();
                Bundle args = new Bundle();
                args.putParcelable("EXERCISE_OBJECT", exercise);
                demoFrag.setArguments(args);
                demoFrag.show(getChildFragmentManager(), "demo");
                break;
            case 2131362854:
                // Stops and drops the timer before asking the activity for the ready screen; the
                // null checks cover a click after detach or a second skip.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                if (listener != null) {
                    ((WorkoutActivity) listener).showReadyScreen();
                }
                break;
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Instead of recreating the fragment, the layout is inflated again into the same root, so
        // fields such as the counters, the timer and the video URI carry over.
        ViewGroup root = (ViewGroup) getView();
        root.removeAllViewsInLayout();
        binding = RestBinding.inflate(getLayoutInflater());
        root.addView(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        binding.countText.setText(countText);
        binding.gradientText.setOnClickListener(new ActivityClickListener(12, this));
        binding.actionText.setOnClickListener(new ActivityClickListener(12, this));
        binding.nameText.setOnClickListener(new ActivityClickListener(12, this));

        String name = exercise.name;
        binding.nameText.setText(name);
        binding.repsText.setText("x" + actionObject.amount + exercise.unit);
        // The ring is redrawn from the kept counters; the running timer is left as it is.
        binding.progress.setMax(totalSeconds);
        binding.progress.setProgress(remainingSeconds);
        binding.progress.setSuffixText("\"");
        binding.videoView.setVideoURI(Uri.parse(videoUri));
        binding.videoView.setOnPreparedListener(new SpeedPreparedListener(1, this));
        binding.videoView.start();
    }

    /**
     * seconds, e.g. 15 becomes 15000 ms. The ring uses the fields, not seconds. Any running
     * timer is cancelled so only one counts down.
     */
    public final void startTimer(int seconds) {
        // The ring's max and progress are taken from the fields, so callers update them before
        // calling, as the add-time click does.
        binding.progress.setMax(totalSeconds);
        binding.progress.setProgress(remainingSeconds);
        binding.progress.setSuffixText("\"");
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountdownTimer(this, seconds * 1000);
        timer.start();
    }

    /**
     * Repeats the restart done in onPause, then refreshes the three texts.
     */
    public final void reloadContent() {
        // The timer restarts from remainingSeconds, not from the full rest length.
        startTimer(remainingSeconds);
        binding.videoView.setVideoURI(Uri.parse(videoUri));
        binding.videoView.setOnPreparedListener(new LoopingPreparedListener(1));
        binding.videoView.start();
        binding.nameText.setText(exercise.name);
        binding.repsText.setText("x" + actionObject.amount + exercise.unit);
        binding.countText.setText(countText);
    }
}
