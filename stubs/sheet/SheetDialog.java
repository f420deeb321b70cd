// Shim: sheet.SheetDialog = BottomSheetDialog (one more name of app.sheet.SheetDialog).
package sheet;

import android.content.Context;

public class SheetDialog extends app.sheet.SheetDialog {
    public SheetDialog(Context context, int theme) {
        super(context, theme);
    }
}
