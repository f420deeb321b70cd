// Shim: appcompat.AlertParams = AlertController.AlertParams (one more name of the holder alert.AlertParams).
package appcompat;

import android.content.Context;

public class AlertParams extends compat.AlertParams {
    public AlertParams(Context context) {
        super(context);
    }
}
