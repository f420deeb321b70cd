// Shim: compat.DialogParams = AlertController.AlertParams (one more name of the holder alert.AlertParams).
package compat;

import android.content.Context;

public class DialogParams extends appcompat.AlertParams {
    public DialogParams(Context context) {
        super(context);
    }
}
