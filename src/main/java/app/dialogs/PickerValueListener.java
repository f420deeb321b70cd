/*
 * Number-picker change handler whose action depends on kind. Kind 0 writes the value into a
 * ValuePickerDialog's goal amount. Kind 1 switches a VideoSpeedDialog to the speed at that index
 * and restarts its preview. Any other kind stores the value as a SetGoalActivity's goalOfWeek.
 */
package app.dialogs;

import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.NumberPicker;

import com.talnotec.hiphop.hiphopworkout.activity.SetGoalActivity;

import java.io.IOException;

public final class PickerValueListener implements NumberPicker.OnValueChangeListener {
    public final int kind;
    public final Object target;

    public PickerValueListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onValueChange(final NumberPicker picker, int oldVal, final int newVal) {
        switch (kind) {
            case 0:
                ((ValuePickerDialog) target).goal.amount = newVal;
                break;
            case 1:
                // Restart the preview at the newly selected speed
                final VideoSpeedDialog video = (VideoSpeedDialog) target;
                // newVal is an index into speedValues; for example, picker value 4 gives 1.0f. The
                // picker's range of 0 to length-1 keeps the index in bounds.
                video.speed = video.speedValues[newVal];

                if (video.mediaPlayer != null) {
                    // The previous player is released before a new one replaces it in the field.
                    video.mediaPlayer.release();
                }

                video.mediaPlayer = new MediaPlayer();
                try {
                    // A data-source failure is only printed; the video view below still plays from
                    // the same URI.
                    video.mediaPlayer.setDataSource(video.getContext(), Uri.parse((video.videoUri)));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                video.videoView.setVideoURI(Uri.parse(video.videoUri));
                // Mode 2 falls into PlaybackPreparedListener's default branch, which applies the
                // speed field just set above.
                video.videoView.setOnPreparedListener(new PlaybackPreparedListener(video, 2));
                video.videoView.start();
                break;
            default:
                ((SetGoalActivity) (target)).goalOfWeek = newVal;
                break;
        }
    }
}
