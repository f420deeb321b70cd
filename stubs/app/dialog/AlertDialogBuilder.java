// Shim: app.dialog.AlertDialogBuilder = androidx.appcompat.app.AlertDialog.Builder (one more name of dialog.AlertDialogBuilder).
package app.dialog;

import android.content.Context;

public class AlertDialogBuilder extends dialogbuilder.AlertDialogBuilder {
    public AlertDialogBuilder(Context context) {
        super(context);
    }

    public AlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }
}
