// Shim: dialog.AlertDialogBuilder = androidx.appcompat.app.AlertDialog.Builder whose params (an alert.AlertParams)
// stand for the Builder's private P, which callers write directly; create() hands what they set to the real setters first.
package dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import alert.AlertParams;

public class AlertDialogBuilder extends AlertDialog.Builder {
    public final AlertParams params;

    public AlertDialogBuilder(Context context) {
        super(context);
        params = new AlertParams(getContext());
    }

    public AlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
        params = new AlertParams(getContext());
    }

    @Override
    public AlertDialog create() {
        // Values in params are applied last, so they replace whatever the Builder's own setters
        // gave; in the library both write the same P.
        if (params.title != null) {
            setTitle(params.title);
        }
        if (params.message != null) {
            setMessage(params.message);
        }
        if (params.view != null) {
            setView(params.view);
        }
        if (params.items != null) {
            setItems(params.items, params.onClickListener);
        }
        if (params.positiveText != null) {
            setPositiveButton(params.positiveText, params.positiveListener);
        }
        if (params.negativeText != null) {
            setNegativeButton(params.negativeText, params.negativeListener);
        }
        if (params.neutralButtonText != null) {
            setNeutralButton(params.neutralButtonText, params.neutralButtonListener);
        }
        return super.create();
    }
}
