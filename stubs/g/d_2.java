// Shim: g.d_2 = AlertController.AlertParams under its R8 field names: a mContext, d mTitle, n mItems,
// p mOnClickListener (items), q mView. Same holder as alert.AlertParams; applied by dialog.AlertDialogBuilder.
package g;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import appcompat.DialogParams;

public class d_2 extends DialogParams {
    public final Context a;
    public CharSequence d;
    public CharSequence[] n;
    public DialogInterface.OnClickListener p;
    public View q;

    public d_2(Context context) {
        super(context);
        a = context;
    }
}
