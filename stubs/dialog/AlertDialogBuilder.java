// Shim: dialog.AlertDialogBuilder = androidx.appcompat.app.AlertDialog.Builder. Callers write Builder.P fields
// through params (an AlertParams); create() hands what they set to the real setters first.
package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import alert.AlertParams;
import g.d_2;

public class AlertDialogBuilder extends AlertDialog.Builder {
    public final AlertParams params;

    public AlertDialogBuilder(Context context) {
        super(context);
        params = new d_2(getContext());
    }

    public AlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
        params = new d_2(getContext());
    }

    public AlertDialogBuilder positiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    public AlertDialogBuilder negativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }

    @Override
    public AlertDialog create() {
        d_2 p = (d_2) params;
        CharSequence title = p.d != null ? p.d : p.title;
        if (title != null) {
            setTitle(title);
        }
        if (p.message != null) {
            setMessage(p.message);
        }
        View view = p.q != null ? p.q : p.view;
        if (view != null) {
            setView(view);
        }
        if (p.n != null) {
            setItems(p.n, p.p);
        }
        if (p.positiveText != null) {
            setPositiveButton(p.positiveText, p.positiveListener);
        }
        if (p.negativeText != null) {
            setNegativeButton(p.negativeText, p.negativeListener);
        }
        if (p.neutralButtonText != null) {
            setNeutralButton(p.neutralButtonText, p.neutralButtonListener);
        }
        return super.create();
    }
}
