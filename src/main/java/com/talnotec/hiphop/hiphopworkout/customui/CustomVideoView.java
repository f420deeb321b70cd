/*
 * Plays one video uri on its own surface through a MediaPlayer that it creates and frees.
 * setVideoURI leads to openVideo, which proceeds only once uri and surfaceHolder are both set,
 * discards any earlier player and starts an asynchronous prepare with the listener objects
 * registered. start, pause and seekTo act on the player only in a playback state; otherwise they
 * record targetState or seekWhenPrepared for later. onMeasure fits the view to the clip's aspect
 * ratio once videoWidth and videoHeight are known.
 */
package com.talnotec.hiphop.hiphopworkout.customui;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.MediaController;

import java.io.IOException;

import app.dialogs.VideoBufferingListener;
import app.dialogs.VideoCompletionListener;
import app.dialogs.VideoErrorListener;
import app.dialogs.VideoInfoListener;
import app.dialogs.VideoPreparedListener;
import app.dialogs.VideoSizeListener;
import app.dialogs.VideoSurfaceCallback;

/**
 * Surface-backed video player for the exercise clips (android.resource://pkg/raw/name). States:
 * -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed. The player is
 * opened once both the uri and the surface exist; currentState is where the player is and
 * targetState where the caller wants it.
 */
public class CustomVideoView extends SurfaceView {
    public String logTag = "CustomVideoView";
    public Uri uri;
    /**
     * isInPlaybackState treats states 2 to 5 as usable.
     */
    public int currentState = 0;
    /**
     * start and pause set this even before preparation finishes.
     */
    public int targetState = 0;
    public SurfaceHolder surfaceHolder;
    public MediaPlayer mediaPlayer;
    /**
     * 0 until set; onMeasure fits the aspect ratio only when both width and height are positive.
     */
    public int videoWidth;
    public int videoHeight;
    public int surfaceWidth;
    public int surfaceHeight;
    public MediaController mediaController;
    public MediaPlayer.OnCompletionListener onCompletionListener;
    public MediaPlayer.OnPreparedListener onPreparedListener;
    public MediaPlayer.OnErrorListener onErrorListener;
    public MediaPlayer.OnInfoListener onInfoListener;
    public int currentBufferPercentage;
    /**
     * Milliseconds to seek to later; seekTo stores it while the player is not usable, and
     * setVideoURI and a direct seek reset it to 0.
     */
    public int seekWhenPrepared;
    public boolean canPause;
    public boolean canSeekBack;
    public boolean canSeekForward;

    /**
     * Each listener object is built with this view.
     */
    public final VideoSizeListener sizeListener = new VideoSizeListener(this);
    public final VideoPreparedListener preparedListener = new VideoPreparedListener(this);
    public final VideoCompletionListener completionListener = new VideoCompletionListener(this);
    public final VideoInfoListener infoListener = new VideoInfoListener(this);
    public final VideoErrorListener errorListener = new VideoErrorListener(this);
    public final VideoBufferingListener bufferingListener = new VideoBufferingListener(this);
    public final VideoSurfaceCallback surfaceCallback = new VideoSurfaceCallback(this);

    public CustomVideoView(Context context) {
        super(context);
        init();
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        videoWidth = 0;
        videoHeight = 0;
        // openVideo also needs surfaceHolder, which this class never sets itself.
        getHolder().addCallback(surfaceCallback);
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        currentState = 0;
        targetState = 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no known clip size this stays the default: the spec size, or 0 under UNSPECIFIED.
        int width = View.getDefaultSize(videoWidth, widthMeasureSpec);
        int height = View.getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
                width = widthSize;
                height = heightSize;
                // Keeps the clip's aspect ratio inside the given box.
                if (videoWidth * height < width * videoHeight) {
                    // The clip is relatively narrower than the box, so the width shrinks to the
                    // height times the clip's ratio.
                    width = height * videoWidth / videoHeight;
                } else if (videoWidth * height > width * videoHeight) {
                    // For example a 1280x720 clip in an exact 1000x1000 box: 1280*1000 > 1000*720,
                    // so the height becomes 1000*720/1280 = 562.
                    height = width * videoHeight / videoWidth;
                }
            } else if (widthMode == MeasureSpec.EXACTLY) {
                width = widthSize;
                // With the width fixed, the height follows the ratio and is capped only by an
                // AT_MOST limit, so the ratio is not kept once capped.
                height = width * videoHeight / videoWidth;
                if (heightMode == MeasureSpec.AT_MOST && height > heightSize) {
                    height = heightSize;
                }
            } else if (heightMode == MeasureSpec.EXACTLY) {
                height = heightSize;
                width = height * videoWidth / videoHeight;
                if (widthMode == MeasureSpec.AT_MOST && width > widthSize) {
                    width = widthSize;
                }
            } else {
                // Neither side exact: start from the clip's own size and shrink to each AT_MOST
                // limit in turn, height then width, keeping the ratio at each step.
                width = videoWidth;
                height = videoHeight;
                if (heightMode == MeasureSpec.AT_MOST && height > heightSize) {
                    height = heightSize;
                    width = height * videoWidth / videoHeight;
                }
                if (widthMode == MeasureSpec.AT_MOST && width > widthSize) {
                    width = widthSize;
                    height = width * videoHeight / videoWidth;
                }
            }
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Clears any pending seek, opens the player if the surface exists, and reruns measurement and
     * drawing.
     */
    public void setVideoURI(Uri uri) {
        this.uri = uri;
        seekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    /**
     * Unlike release, calls stop before releasing and does nothing when there is no player.
     */
    public void stopPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = 0;
            targetState = 0;
        }
    }

    /** Opens the player for the current uri; does nothing until the surface exists. */
    public void openVideo() {
        if (uri == null || surfaceHolder == null) {
            return;
        }
        // Discards any earlier player but keeps targetState, so a start requested before the open
        // is still recorded.
        release(false);
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(preparedListener);
            mediaPlayer.setOnVideoSizeChangedListener(sizeListener);
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setOnErrorListener(errorListener);
            mediaPlayer.setOnInfoListener(infoListener);
            mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
            currentBufferPercentage = 0;
            mediaPlayer.setDataSource(getContext(), uri);
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setScreenOnWhilePlaying(true);
            // Returns at once; currentState 1 keeps start, pause and seekTo off the player until
            // it leaves that state.
            mediaPlayer.prepareAsync();
            currentState = 1;
        } catch (IOException | IllegalArgumentException | IllegalStateException ex) {
            Log.w(logTag, "Unable to open content: " + uri, ex);
            currentState = -1;
            targetState = -1;
            errorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    /** Frees the player; with clearTarget the wanted state is reset too. */
    public void release(boolean clearTarget) {
        if (mediaPlayer != null) {
            // The player is reset before it is freed, and currentState 0 keeps isInPlaybackState
            // false until the next open.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = 0;
            if (clearTarget) {
                targetState = 0;
            }
        }
    }

    public void release() {
        release(true);
    }

    /** Suspends playback when the screen goes away: the player is freed, the uri kept. */
    public void suspend() {
        // Same as release(false): uri and targetState stay as they were.
        release(false);
    }

    /**
     * Before the player is usable only targetState changes, recording that playback is wanted.
     */
    public void start() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = 3;
        }
        targetState = 3;
    }

    public void pause() {
        // Only a player that is actually playing is paused; targetState is set either way.
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = 4;
        }
        targetState = 4;
    }

    public int getCurrentPosition() {
        return isInPlaybackState() ? mediaPlayer.getCurrentPosition() : 0;
    }

    public void seekTo(int msec) {
        // Seeks now if the player is usable; otherwise it stores msec, and a later call overwrites
        // it.
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msec);
            seekWhenPrepared = 0;
        } else {
            seekWhenPrepared = msec;
        }
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    private boolean isInPlaybackState() {
        // States 2 to 5 count as usable; error, idle, preparing and a missing player do not.
        return mediaPlayer != null && currentState != -1 && currentState != 0 && currentState != 1;
    }
}
