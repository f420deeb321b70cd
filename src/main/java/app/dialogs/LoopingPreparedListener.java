/*
 * Prepared-player callback that turns on looping. Every value of kind, including unknown ones,
 * leads to the same setLooping(true) call, so kind does not change the result.
 */
package app.dialogs;

import android.media.MediaPlayer;

public final class LoopingPreparedListener implements MediaPlayer.OnPreparedListener {
    /**
     * Selects a switch branch in onPrepared and is otherwise only stored.
     */
    public final int kind;

    public LoopingPreparedListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.kind) {
            case 0:
                mediaPlayer.setLooping(true);
                return;
            case 1:
                mediaPlayer.setLooping(true);
                return;
            case 2:
                mediaPlayer.setLooping(true);
                return;
            case 3:
                mediaPlayer.setLooping(true);
                return;
            case 4:
                mediaPlayer.setLooping(true);
                return;
            default:
                mediaPlayer.setLooping(true);
                return;
        }
    }
}
