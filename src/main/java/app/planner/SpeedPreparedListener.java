/*
 * Sets up a MediaPlayer once it is prepared: playback speed comes from the fragment's settings and
 * looping is chosen by kind.
 */
package app.planner;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

public final class SpeedPreparedListener implements MediaPlayer.OnPreparedListener{
    /**
     * Used only to reach settings.getExerciseSpeed().
     */
    public final WorkoutReadyFragment fragment;
    // Selects whether the prepared player loops
    public final int kind;

    @Override
    public final void onPrepared(MediaPlayer player) {
        // Kinds 0, 1, 4, 6, 7 and 8 loop. Kinds 2, 3 and 5, and any other value, play once. The
        // speed is read from the fragment's settings each time a player is prepared.
        switch (this.kind) {
            case 0:
                // A looping player does not report completion, so a CompletionListener on it would
                // never count a repetition; the clip repeats until stopped.
                player.setLooping(true);
                // PlaybackParams.setSpeed scales the playback rate, e.g. 1.5 plays 50% faster;
                // MediaPlayer.setPlaybackParams needs API level 23.
                player.setPlaybackParams(new PlaybackParams().setSpeed(fragment.settings.getExerciseSpeed()));
                return;
            case 1:
                player.setLooping(true);
                player.setPlaybackParams(new PlaybackParams().setSpeed(fragment.settings.getExerciseSpeed()));
                return;
            case 2:
                // The branches differ only in the looping flag and the order of the two calls.
                player.setPlaybackParams(new PlaybackParams().setSpeed(fragment.settings.getExerciseSpeed()));
                // Playing once lets onCompletion fire at the end of the clip.
                player.setLooping(false);
                return;
            case 3:
                player.setPlaybackParams(new PlaybackParams().setSpeed(fragment.settings.getExerciseSpeed()));
                player.setLooping(false);
                return;
            case 4:
                player.setLooping(true);
                player.setPlaybackParams(new PlaybackParams().setSpeed(fragment.settings.getExerciseSpeed()));
                return;
            case 5:
                player.setPlaybackParams(new PlaybackParams().setSpeed(fragment.settings.getExerciseSpeed()));
                player.setLooping(false);
                return;
            case 6:
                player.setLooping(true);
                player.setPlaybackParams(new PlaybackParams().setSpeed(fragment.settings.getExerciseSpeed()));
                return;
            case 7:
                player.setLooping(true);
                player.setPlaybackParams(new PlaybackParams().setSpeed(fragment.settings.getExerciseSpeed()));
                return;
            case 8:
                player.setLooping(true);
                player.setPlaybackParams(new PlaybackParams().setSpeed(fragment.settings.getExerciseSpeed()));
                return;
            default:
                player.setPlaybackParams(new PlaybackParams().setSpeed(fragment.settings.getExerciseSpeed()));
                player.setLooping(false);
        }
    }

    /**
     * Kind is kept only to pick the looping branch.
     */
    public SpeedPreparedListener(WorkoutReadyFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
