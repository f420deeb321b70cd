/*
 * Prepared-player callback that loops the video and sets its playback speed from a speed setting
 * held by the owning fragment. kind decides how owner is read: 0 treats it as a
 * VideoDialogFragment and uses its settings, and any other value treats it as a WorkoutFragment
 * and uses its adsHelper.
 */
package app.dialogs;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import app.planner.WorkoutFragment;

public final class SpeedPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int kind;
    public final androidx.fragment.app.Fragment owner;

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.kind) {
            case 0:
                // owner must match the kind given to the constructor, or the cast throws
                // ClassCastException; getClass() throws NullPointerException if owner is null.
                VideoDialogFragment videoDialogFragment = (VideoDialogFragment) this.owner;
                videoDialogFragment.getClass();
                mediaPlayer.setLooping(true);
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(videoDialogFragment.settings.getExerciseSpeed()));
                return;
            default:
                WorkoutFragment workoutFragment = (WorkoutFragment) this.owner;
                workoutFragment.getClass();
                mediaPlayer.setLooping(true);
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(workoutFragment.adsHelper.getExerciseSpeed()));
                return;
        }
    }

    public SpeedPreparedListener(int kind, androidx.fragment.app.Fragment owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
