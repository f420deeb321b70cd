/*
 * Once a video is prepared, sets the player to loop and applies a playback speed taken from the
 * owning VideoSpeedDialog.
 */
package app.dialogs;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

/**
 * Every mode loops the video. Mode 0 and the default use the dialog's speed field, while mode 1
 * reads the saved speed from prefs.getExerciseSpeed().
 */
public final class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int mode;
    public final VideoSpeedDialog owner;

    public PlaybackPreparedListener(VideoSpeedDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.mode) {
            case 0:
                mediaPlayer.setLooping(true);
                // speed is the field that onViewStateRestored loads from prefs and that picker
                // changes update.
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(owner.speed));
                break;
            case 1:
                mediaPlayer.setLooping(true);
                // Used by VideoSpeedDialog after a configuration change, so the value saved in
                // prefs applies rather than the speed field.
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(owner.prefs.getExerciseSpeed()));
                break;
            default:
                // Mode 2, passed by PickerValueListener, lands here.
                mediaPlayer.setLooping(true);
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(owner.speed));
                break;
        }
    }
}
