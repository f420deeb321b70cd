// Shim: dialogbuilder.AlertDialogBuilder = androidx.appcompat.app.AlertDialog.Builder (one more name of dialog.AlertDialogBuilder).
package dialogbuilder;

import android.content.Context;

public class AlertDialogBuilder extends dialog.AlertDialogBuilder {
    public AlertDialogBuilder(Context context) {
        super(context);
    }

    public AlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }
}
