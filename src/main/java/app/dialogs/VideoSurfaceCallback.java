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
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        CustomVideoView customVideoView = this.videoView;
        customVideoView.surfaceWidth = i2;
        customVideoView.surfaceHeight = i3;
        // The size flag is 1 only when the surface exactly matches the video size. Playback starts
        // only with a player, target state 3 and a matching size, with any pending seek applied
        // first.
        int i4 = 1;
        boolean z = customVideoView.targetState == 3;
        if (customVideoView.videoWidth != i2 || customVideoView.videoHeight != i3) {
            i4 = 0;
        }
        if (customVideoView.mediaPlayer != null && z && i4 != 0) {
            int i5 = customVideoView.seekWhenPrepared;
            if (i5 != 0) {
                customVideoView.seekTo(i5);
            }
            customVideoView.start();
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        CustomVideoView customVideoView = this.videoView;
        // The player is opened only once a surface exists to render into.
        customVideoView.surfaceHolder = surfaceHolder;
        customVideoView.openVideo();
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        CustomVideoView customVideoView = this.videoView;
        // The holder is cleared and the player released as soon as the surface goes away.
        customVideoView.surfaceHolder = null;
        MediaController mediaController = customVideoView.mediaController;
        if (mediaController != null) {
            mediaController.hide();
        }
        customVideoView.release(true);
    }
}
