/*
 * Passes media player info events on to the listener registered on CustomVideoView, if there is
 * one.
 */
package app.dialogs;

import android.media.MediaPlayer;

import com.talnotec.hiphop.hiphopworkout.customui.CustomVideoView;

public final class VideoInfoListener implements MediaPlayer.OnInfoListener {
    public final CustomVideoView videoView;

    public VideoInfoListener(CustomVideoView customVideoView) {
        this.videoView = customVideoView;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        MediaPlayer.OnInfoListener onInfoListener = this.videoView.onInfoListener;
        if (onInfoListener == null) {
            // true is returned whether or not a client listener exists, and the client listener's
            // own return value is ignored.
            return true;
        }
        onInfoListener.onInfo(mediaPlayer, what, extra);
        return true;
    }
}
