// Shim: g.g_2 = androidx.appcompat.app.AlertDialog. The builders hand out the real AlertDialog, so callers hold it
// under the real name; only an import names this class.
package g;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public abstract class g_2 extends AlertDialog {
    protected g_2(Context context) {
        super(context);
    }
}
