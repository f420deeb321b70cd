// Shim: E1.a_2 = AlertDialog.Builder under its R8 names: w = P (the params), o setNegativeButton,
// p setPositiveButton, h create, q show.
package E1;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import dialogs.AlertDialogBuilder;

public class a_2 extends AlertDialogBuilder {
    public final g.d_2 w;

    public a_2(Context context) {
        super(context);
        w = (g.d_2) params;
    }

    public final a_2 o(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }

    public final a_2 p(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    public final AlertDialog h() {
        return create();
    }

    public final AlertDialog q() {
        return show();
    }
}
