/*
 * Stores each buffering update from the media player on the CustomVideoView it was built with.
 */
package app.dialogs;

import android.media.MediaPlayer;

import com.talnotec.hiphop.hiphopworkout.customui.CustomVideoView;

public final class VideoBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    public final CustomVideoView videoView;

    public VideoBufferingListener(CustomVideoView customVideoView) {
        this.videoView = customVideoView;
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        // percent is stored as given, with no clamping.
        this.videoView.currentBufferPercentage = percent;
    }
}
