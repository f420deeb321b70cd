/*
 * Updates CustomVideoView's recorded video size, and its fixed surface size, when the player
 * reports a new video size.
 */
package app.dialogs;

import android.media.MediaPlayer;

import com.talnotec.hiphop.hiphopworkout.customui.CustomVideoView;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final CustomVideoView videoView;

    public VideoSizeListener(CustomVideoView customVideoView) {
        this.videoView = customVideoView;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        CustomVideoView videoView = this.videoView;
        // The size is read back from the player rather than taken from the width and height
        // arguments. A zero in either dimension leaves the surface and the layout untouched.
        videoView.videoWidth = mediaPlayer.getVideoWidth();
        videoView.videoHeight = mediaPlayer.getVideoHeight();
        if (videoView.videoWidth != 0 && videoView.videoHeight != 0) {
            videoView.getHolder().setFixedSize(videoView.videoWidth, videoView.videoHeight);
            videoView.requestLayout();
        }
    }
}
