/*
 * Playback-error callback for CustomVideoView. It logs the two error codes under the view's tag,
 * sets the current and the target state to -1, hides any media controller and passes the error on
 * to the client's listener.
 */
package app.dialogs;

import android.media.MediaPlayer;
import android.util.Log;
import android.widget.MediaController;

import com.talnotec.hiphop.hiphopworkout.customui.CustomVideoView;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final CustomVideoView videoView;

    public VideoErrorListener(CustomVideoView customVideoView) {
        this.videoView = customVideoView;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        CustomVideoView customVideoView = this.videoView;
        Log.d(customVideoView.logTag, "Error: " + what + "," + extra);
        customVideoView.currentState = -1;
        customVideoView.targetState = -1;
        MediaController mediaController = customVideoView.mediaController;
        if (mediaController != null) {
            mediaController.hide();
        }
        MediaPlayer.OnErrorListener onErrorListener = customVideoView.onErrorListener;
        if (onErrorListener != null) {
            onErrorListener.onError(customVideoView.mediaPlayer, what, extra);
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // completion listener.
        return true;
    }
}
