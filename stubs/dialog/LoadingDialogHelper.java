// Stand-in for KProgressHUD: a dimmed, rounded progress dialog with a spinner, a title and a message.
// setup() = setStyle(SPIN_INDETERMINATE); style = the spinner's animation speed (setAnimationSpeed);
// dimAmount = how much the screen behind is dimmed (setDimAmount).
package dialog;

import android.app.Activity;

public class LoadingDialogHelper {
    public final LoadingDialog dialog;
    public final Activity activity;
    public float dimAmount = 0f;
    public int style = 1;
    public int windowColor = 0xB0000000;
    public float cornerRadius = 10f;

    public LoadingDialogHelper(Activity activity) {
        this.activity = activity;
        this.dialog = new LoadingDialog(activity, this);
    }

    public static LoadingDialogHelper create(Activity activity) {
        return new LoadingDialogHelper(activity);
    }

    /** setStyle(SPIN_INDETERMINATE): the dialog shows a spinning indicator. */
    public LoadingDialogHelper setup() {
        dialog.spinner = true;
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
