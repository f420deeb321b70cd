/*
 * Playback-completed callback for CustomVideoView. It moves both the current and the target state
 * to 5, hides the media controller if one is set, and then passes the event to the listener
 * registered by the view's client.
 */
package app.dialogs;

import android.media.MediaPlayer;
import android.widget.MediaController;

import com.talnotec.hiphop.hiphopworkout.customui.CustomVideoView;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final CustomVideoView videoView;

    public VideoCompletionListener(CustomVideoView customVideoView) {
        this.videoView = customVideoView;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        CustomVideoView customVideoView = this.videoView;
        customVideoView.currentState = 5;
        customVideoView.targetState = 5;
        MediaController mediaController = customVideoView.mediaController;
        if (mediaController != null) {
            mediaController.hide();
        }
        MediaPlayer.OnCompletionListener onCompletionListener = customVideoView.onCompletionListener;
        if (onCompletionListener != null) {
            // Passes on the view's own mediaPlayer field, not the player argument.
            onCompletionListener.onCompletion(customVideoView.mediaPlayer);
        }
    }
}
