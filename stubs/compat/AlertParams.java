// Shim: compat.AlertParams = AlertController.AlertParams (one more name of the holder alert.AlertParams).
package compat;

import android.content.Context;

public class AlertParams extends alert.AlertParams {
    public AlertParams(Context context) {
        super(context);
    }
}
