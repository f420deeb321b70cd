package app.planner;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

/**
 * Applies the fragment's current playback speed to a newly prepared player and sets looping from
 * kind.
 */
public final class SpeedPreparedListener implements MediaPlayer.OnPreparedListener{
    public final WorkoutReadyFragment fragment;
    // Selects whether the prepared player loops
    public final int kind;

    @Override
    public final void onPrepared(MediaPlayer player) {
        WorkoutReadyFragment readyFragment;
        // Kinds 0, 1, 4, 6, 7 and 8 loop. Kinds 2, 3 and 5, and any other value, play once. The
        // speed is read from speedProvider each time a player is prepared.
        switch (this.kind) {
            case 0:
                readyFragment = this.fragment;
                player.setLooping(true);
                player.setPlaybackParams(new PlaybackParams().setSpeed(readyFragment.settings.getExerciseSpeed()));
                return;
            case 1:
                readyFragment = this.fragment;
                player.setLooping(true);
                player.setPlaybackParams(new PlaybackParams().setSpeed(readyFragment.settings.getExerciseSpeed()));
                return;
            case 2:
                readyFragment = this.fragment;
                player.setPlaybackParams(new PlaybackParams().setSpeed(readyFragment.settings.getExerciseSpeed()));
                player.setLooping(false);
                return;
            case 3:
                readyFragment = this.fragment;
                player.setPlaybackParams(new PlaybackParams().setSpeed(readyFragment.settings.getExerciseSpeed()));
                player.setLooping(false);
                return;
            case 4:
                readyFragment = this.fragment;
                player.setLooping(true);
                player.setPlaybackParams(new PlaybackParams().setSpeed(readyFragment.settings.getExerciseSpeed()));
                return;
            case 5:
                readyFragment = this.fragment;
                player.setPlaybackParams(new PlaybackParams().setSpeed(readyFragment.settings.getExerciseSpeed()));
                player.setLooping(false);
                return;
            case 6:
                readyFragment = this.fragment;
                player.setLooping(true);
                player.setPlaybackParams(new PlaybackParams().setSpeed(readyFragment.settings.getExerciseSpeed()));
                return;
            case 7:
                readyFragment = this.fragment;
                player.setLooping(true);
                player.setPlaybackParams(new PlaybackParams().setSpeed(readyFragment.settings.getExerciseSpeed()));
                return;
            case 8:
                readyFragment = this.fragment;
                player.setLooping(true);
                player.setPlaybackParams(new PlaybackParams().setSpeed(readyFragment.settings.getExerciseSpeed()));
                return;
            default:
                readyFragment = this.fragment;
                player.setPlaybackParams(new PlaybackParams().setSpeed(readyFragment.settings.getExerciseSpeed()));
                player.setLooping(false);
        }
    }

    /**
     * kind is not range-checked, so unknown values take the non-looping default.
     */
    public SpeedPreparedListener(WorkoutReadyFragment workoutReadyFragment, int i) {
        this.kind = i;
        this.fragment = workoutReadyFragment;
    }
}
