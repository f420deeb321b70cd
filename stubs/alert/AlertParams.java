// Shim: alert.AlertParams = AlertController.AlertParams (AlertDialog.Builder's P, private in appcompat) as the callers
// write it; the builder shim dialog.AlertDialogBuilder applies the fields set here through the real Builder setters
// when it creates the dialog.
package alert;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Unlike appcompat's AlertParams, holds no icon, cancelable flag, dismiss listener or choice-list
 * state.
 */
public class AlertParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public View view;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public CharSequence neutralButtonText;
    public DialogInterface.OnClickListener neutralButtonListener;
    /** The list rows and the listener their clicks go to (mItems, mOnClickListener). */
    public CharSequence[] items;
    public DialogInterface.OnClickListener onClickListener;

    public AlertParams(Context context) {
        this.context = context;
    }
}
