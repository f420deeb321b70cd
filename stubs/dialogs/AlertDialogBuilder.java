// Shim: dialogs.AlertDialogBuilder = androidx.appcompat.app.AlertDialog.Builder (one more name of dialog.AlertDialogBuilder).
package dialogs;

import android.content.Context;

public class AlertDialogBuilder extends app.dialog.AlertDialogBuilder {
    public AlertDialogBuilder(Context context) {
        super(context);
    }

    public AlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }
}
