package app.planner;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.X_2;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.SettingsHelper;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.WorkoutActivity;
import com.talnotec.hiphop.hiphopworkout.customui.CustomVideoView;

import app.dialogs.ExerciseTabsFragment;
import app.dialogs.LoopingPreparedListener;
import app.dialogs.SpeedPreparedListener;
import app.listener.WorkoutViewModel;
import app.ui.callback.ActivityClickListener;
import adrequest.AdRequestHolder;
import adconfig.AdRequestConfig;
import layouts.RestBinding;
import app.model.Exercise;
import app.model.ExerciseAction;
import config.RemoteSettings;

/**
 * Counts down the seconds passed as "rest" while the exercise's video loops, with buttons to add
 * 15 seconds and to skip.
 */
@SuppressLint("NonConstantResourceId")
public class WorkoutFragment extends androidx.fragment.app.s_2 implements View.OnClickListener {
    public SettingsHelper adsHelper;
    public RestBinding binding;
    public Exercise exercise;
    public ExerciseAction actionObject;
    public ActivityHost listener;
    public String countText;
    /**
     * totalSeconds is the ring's maximum and remainingSeconds is where the countdown starts.
     * Adding time raises both together.
     */
    public int remainingSeconds, totalSeconds;
    /**
     * Stays "" until O builds the resource URI from the arguments.
     */
    public String videoUri = "";
    public CountdownTimer timer;
    public WorkoutViewModel viewModel;

    /**
     * O reads these back under the same keys.
     */
    public static WorkoutFragment newInstance(Exercise exercise, ExerciseAction actionObject, int rest, String count) {
        WorkoutFragment frag = new WorkoutFragment();
        Bundle args = new Bundle();
        args.putParcelable("exercise_object", exercise);
        args.putParcelable("action_object", actionObject);
        args.putInt("rest", rest);
        args.putString("count", count);
        frag.i0(args);
        return frag;
    }

    @Override
    public final void N(androidx.fragment.app.v_2 context) {
        super.N(context);
        if (context instanceof ActivityHost) {
            listener = (ActivityHost) context;
        } else {
            // The host must implement ActivityHost. Any other context fails when the fragment
            // attaches.
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void O(Bundle savedInstanceState) {
        super.O(savedInstanceState);
        this.viewModel = (WorkoutViewModel) new androidx.emoji2.text.n_2((X_2) w()).h(WorkoutViewModel.class);
        if (A != null) {
            exercise = A.getParcelable("exercise_object");
            actionObject = A.getParcelable("action_object");
            totalSeconds = A.getInt("rest");
            remainingSeconds = totalSeconds;
            countText = A.getString("count");
            // getIdentifier returns 0 when no raw resource has this name, and the URI then ends in
            // "/0".
            int resId = y().getResources().getIdentifier(exercise.video + "", "raw", y().getPackageName());
            videoUri = "android.resource://" + y().getPackageName() + "/" + resId;
        }
        adsHelper = new SettingsHelper(y(), 15);
    }

    @Override
    public final View P(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        binding = RestBinding.inflate(z());
        return (ConstraintLayout) binding.root;
    }

    @Override
    public final void S() {
        Z = true;
        // Cleared so a click after teardown skips the showReadyScreen call, which checks for null.
        // The countdown stops with the fragment.
        listener = null;
        if (timer != null) {
            timer.cancel();
        }
        CustomVideoView videoView = (CustomVideoView) binding.videoView;
        if (videoView != null) {
            videoView.release();
        }
    }

    @Override
    public final void V() {
        Z = true;
        // Restarts the countdown from remainingSeconds, not from totalSeconds, and reloads the
        // video.
        if (timer != null) {
            timer.cancel();
        }
        ((CustomVideoView) binding.videoView).pause();
        startTimer(remainingSeconds);
        if (videoUri != null) {
            ((CustomVideoView) binding.videoView).setVideoURI(Uri.parse(videoUri));
        }
        ((CustomVideoView) binding.videoView).setOnPreparedListener(new LoopingPreparedListener(2));
        ((CustomVideoView) binding.videoView).start();
    }

    @Override
    public final void X() {
        Z = true;
    }

    @Override
    public final void b0(View view, Bundle savedInstanceState) {
        ((CustomVideoView) binding.videoView).setVideoURI(Uri.parse(videoUri));
        ((CustomVideoView) binding.videoView).setOnPreparedListener(new LoopingPreparedListener(3));
        ((CustomVideoView) binding.videoView).start();

        ((TextView) binding.nameText).setText(exercise.name);
        ((TextView) binding.repsText).setText("x" + actionObject.amount + exercise.unit);
        ((TextView) binding.countText).setText(countText);
        // a rest value of 123 shows another title and runs a 15 second timer
        if (totalSeconds == 123) {
            ((TextView) binding.titleText).setText(E(2132017606));
            // With a maximum of 16 and 15 remaining, the ring starts one step short of full.
            totalSeconds = 16;
            remainingSeconds = 15;
            startTimer(15);
        } else {
            startTimer(totalSeconds);
        }
        ((TextView) binding.gradientText).setOnClickListener(new ActivityClickListener(12, this));
        ((TextView) binding.actionText).setOnClickListener(new ActivityClickListener(12, this));
        ((TextView) binding.nameText).setOnClickListener(new ActivityClickListener(12, this));

        try {
            // The banner loads only when both helper checks and the remote "banner" flag are true.
            // Any exception is printed and the screen carries on without it.
            if (adsHelper.D() && adsHelper.s() && RemoteSettings.getInstance().getBoolean("banner")) {
                AdRequestConfig adsconfig = new AdRequestConfig(22);
                AdRequestHolder adRequest = new AdRequestHolder(adsconfig);
                ((AdView) binding.adView).a(adRequest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The gradient spans 0–200 px across and the text size down. CLAMP holds the end colours
        // past 200 px.
        LinearGradient test = new LinearGradient(0, 0, 200f, ((TextView) binding.gradientText).getTextSize(), new int[]{Color.parseColor("#630223"), Color.parseColor("#E91E63"), Color.parseColor("#ED4E84")}, null, Shader.TileMode.CLAMP);
        ((TextView) binding.gradientText).getPaint().setShader(test);
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case 2131362742:
                // Both values grow by 15 so the ring keeps its proportion, e.g. 30/12 becomes
                // 45/27. The timer restarts from the new remaining count.
                totalSeconds += 15;
                remainingSeconds += 15;
                startTimer(remainingSeconds);
                break;
            case 2131362776:
                // Playback is paused through the view model before the demo dialog opens.
                viewModel.setPaused(Boolean.TRUE);
                ExerciseTabsFragment demoFrag = new ExerciseTabsFragment();
                Bundle args = new Bundle();
                args.putParcelable("EXERCISE_OBJECT", exercise);
                demoFrag.i0(args);
                demoFrag.v0(x(), "demo");
                break;
            case 2131362854:
                if (timer != null) {
                    // Nulled so later cancel checks skip it.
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
        Z = true;
        LayoutInflater.from(w());
        ViewGroup x = (ViewGroup) b0;
        x.removeAllViewsInLayout();
        // The ring is restored from the current fields. The timer itself is not restarted here.
        binding = RestBinding.inflate(z());
        x.addView((View) binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ((TextView) binding.countText).setText(countText);
        ((TextView) binding.gradientText).setOnClickListener(new ActivityClickListener(12, this));
        ((TextView) binding.actionText).setOnClickListener(new ActivityClickListener(12, this));
        ((TextView) binding.nameText).setOnClickListener(new ActivityClickListener(12, this));

        String name = exercise.name;
        ((TextView) binding.nameText).setText(name);
        ((TextView) binding.repsText).setText("x" + actionObject.amount + exercise.unit);
        ((ArcProgress) binding.progress).setMax(totalSeconds);
        ((ArcProgress) binding.progress).setProgress(remainingSeconds);
        ((ArcProgress) binding.progress).setSuffixText("\"");
        ((CustomVideoView) binding.videoView).setVideoURI(Uri.parse(videoUri));
        ((CustomVideoView) binding.videoView).setOnPreparedListener(new SpeedPreparedListener(1, this));
        ((CustomVideoView) binding.videoView).start();
    }

    /**
     * i is in seconds, e.g. 15 becomes 15000 ms. The ring uses the fields, not i. Any running
     * timer is cancelled so only one counts down.
     */
    public final void startTimer(int i) {
        ((ArcProgress) binding.progress).setMax(totalSeconds);
        ((ArcProgress) binding.progress).setProgress(remainingSeconds);
        ((ArcProgress) binding.progress).setSuffixText("\"");
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountdownTimer(this, i * 1000);
        timer.start();
    }

    /**
     * Repeats the restart done in V, then refreshes the three texts.
     */
    public final void reloadContent() {
        startTimer(remainingSeconds);
        ((CustomVideoView) binding.videoView).setVideoURI(Uri.parse(videoUri));
        ((CustomVideoView) binding.videoView).setOnPreparedListener(new LoopingPreparedListener(1));
        ((CustomVideoView) binding.videoView).start();
        ((TextView) binding.nameText).setText(exercise.name);
        ((TextView) binding.repsText).setText("x" + actionObject.amount + exercise.unit);
        ((TextView) binding.countText).setText(countText);
    }
}
