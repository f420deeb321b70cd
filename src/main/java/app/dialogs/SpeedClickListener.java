/*
 * Click handler for VideoSpeedDialog's buttons. Mode 0 only dismisses. Any other mode maps the
 * picker's index to its float speed, commits it under EXERCISE_SPEED and then dismisses.
 */
package app.dialogs;

import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.internal.ads.SettingsHelper;

public final class SpeedClickListener implements View.OnClickListener {
    public final int mode;
    public final VideoSpeedDialog owner;

    public SpeedClickListener(VideoSpeedDialog videoSpeedDialog, int mode) {
        this.mode = mode;
        this.owner = videoSpeedDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                this.owner.dismiss();
                break;
            default:
                VideoSpeedDialog dialog = this.owner;
                SettingsHelper prefs = dialog.prefs;
                int value = dialog.speedPicker.getValue();
                // The index maps straight to a speed; for example, picker value 6 saves 1.2f.
                float speed = dialog.speedValues[value];
                SharedPreferences.Editor editor = (SharedPreferences.Editor) prefs.v;
                editor.putFloat("EXERCISE_SPEED", speed);
                // commit writes synchronously, so the speed is stored before the dialog is
                // dismissed.
                editor.commit();
                this.owner.dismiss();
                break;
        }
    }
}
