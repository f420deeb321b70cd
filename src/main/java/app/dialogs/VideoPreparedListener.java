/*
 * Prepared callback for CustomVideoView. It sets the current state to 2, enables seeking and
 * pausing, and runs the client's prepared listener before anything else, so listeners such as
 * LoopingPreparedListener act on the player first. It then records the video size and either
 * starts playback now or leaves starting to VideoSurfaceCallback.surfaceChanged, which waits until
 * the surface matches that size.
 */
package app.dialogs;

import android.media.MediaPlayer;
import android.widget.MediaController;

import com.talnotec.hiphop.hiphopworkout.customui.CustomVideoView;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final CustomVideoView videoView;

    public VideoPreparedListener(CustomVideoView customVideoView) {
        this.videoView = customVideoView;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        CustomVideoView videoView = this.videoView;
        videoView.currentState = 2;
        videoView.canSeekForward = true;
        videoView.canSeekBack = true;
        videoView.canPause = true;
        MediaPlayer.OnPreparedListener onPreparedListener = videoView.onPreparedListener;
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(videoView.mediaPlayer);
        }
        MediaController mediaController = videoView.mediaController;
        if (mediaController != null) {
            mediaController.setEnabled(true);
        }
        videoView.videoWidth = mediaPlayer.getVideoWidth();
        videoView.videoHeight = mediaPlayer.getVideoHeight();
        // A seek requested before preparation is applied now; 0 means there is none.
        int seekPosition = videoView.seekWhenPrepared;
        if (seekPosition != 0) {
            videoView.seekTo(seekPosition);
        }
        // When the size is unknown there is no surface size to wait for, so a requested start
        // (target state 3) happens at once.
        if (videoView.videoWidth == 0 || videoView.videoHeight == 0) {
            if (videoView.targetState == 3) {
                videoView.start();
                return;
            }
            return;
        }
        videoView.getHolder().setFixedSize(videoView.videoWidth, videoView.videoHeight);
        // Returns while the surface is not yet at video size. For example, a 640x360 video with a
        // 1080x1920 surface returns here, and surfaceChanged starts playback once it reports
        // 640x360.
        if (videoView.surfaceWidth != videoView.videoWidth || videoView.surfaceHeight != videoView.videoHeight) {
            return;
        }
        if (videoView.targetState == 3) {
            videoView.start();
            MediaController mediaController2 = videoView.mediaController;
            if (mediaController2 != null) {
                mediaController2.show();
            }
        } else if (!videoView.isPlaying() && (seekPosition != 0 || videoView.getCurrentPosition() > 0)) {
            MediaController mediaController3 = videoView.mediaController;
            if (mediaController3 != null) {
                mediaController3.show(0);
            }
        }
    }
}
