// Shim: appcompat.DialogParams = AlertController.AlertParams (one more name of the holder alert.AlertParams).
package appcompat;

import android.content.Context;

public class DialogParams extends compat.DialogParams {
    public DialogParams(Context context) {
        super(context);
    }
}
