/*
 * Click handler for dialog buttons that carries a kind and a target object. Whatever the kind,
 * onClick treats the target as a FitnessActivity and opens the store listing for the app's own
 * package, trying the store app's market scheme first.
 */
package listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.talnotec.hiphop.hiphopworkout.activity.ui.main.FitnessActivity;

/**
 * Dialog button handler. Kind 5 is OK of the "Update New Version!" prompt of FitnessActivity: it
 * opens the app's store page, or the web page when no store app is installed.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 5:
            // Kind 5 and every other kind fall through to this branch, so target must be a
            // FitnessActivity or the cast throws ClassCastException.
            default: {
                FitnessActivity activity = (FitnessActivity) target;
                String packageName = activity.getPackageName();
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                }
                break;
            }
        }
    }
}
