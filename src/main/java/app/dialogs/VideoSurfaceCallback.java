/*
 * Surface lifecycle handler for CustomVideoView. Creation stores the holder and opens the video, a
 * size change records the surface size and may start playback, and destruction drops the holder,
 * hides the controller and releases the player. It works with VideoPreparedListener, which defers
 * starting until the surface matches the video size.
 */
package app.dialogs;

import android.view.SurfaceHolder;
import android.widget.MediaController;

import com.talnotec.hiphop.hiphopworkout.customui.CustomVideoView;

public final class VideoSurfaceCallback implements SurfaceHolder.Callback {
    public final CustomVideoView videoView;

    public VideoSurfaceCallback(CustomVideoView customVideoView) {
        this.videoView = customVideoView;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        CustomVideoView customVideoView = this.videoView;
        customVideoView.surfaceWidth = width;
        customVideoView.surfaceHeight = height;
        int sizeMatches = 1;
        boolean startRequested = customVideoView.targetState == 3;
        if (customVideoView.videoWidth != width || customVideoView.videoHeight != height) {
            sizeMatches = 0;
        }
        // Starts only if a player exists, a start was requested (target state 3) and the new
        // surface size equals the video size, as with a 640x360 surface for a 640x360 video. Any
        // pending seek is applied first.
        if (customVideoView.mediaPlayer != null && startRequested && sizeMatches != 0) {
            int seekPosition = customVideoView.seekWhenPrepared;
            if (seekPosition != 0) {
                customVideoView.seekTo(seekPosition);
            }
            customVideoView.start();
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        CustomVideoView customVideoView = this.videoView;
        // The holder is stored before openVideo runs, so openVideo sees the new holder.
        customVideoView.surfaceHolder = surfaceHolder;
        customVideoView.openVideo();
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        CustomVideoView customVideoView = this.videoView;
        customVideoView.surfaceHolder = null;
        MediaController mediaController = customVideoView.mediaController;
        if (mediaController != null) {
            mediaController.hide();
        }
        customVideoView.release(true);
    }
}
