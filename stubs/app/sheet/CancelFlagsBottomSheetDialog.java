// Shim: app.sheet.CancelFlagsBottomSheetDialog = a BottomSheetDialog whose cancelable / closeOnTouchOutside(Set)
// mirror the dialog's own non-public flags (kept up to date by the setters) for the touch-outside handler that
// reads them (ActionClickListener mode 1).
package app.sheet;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class CancelFlagsBottomSheetDialog extends BottomSheetDialog {
    public boolean cancelable = true;
    public boolean closeOnTouchOutside = true;
    public boolean closeOnTouchOutsideSet;

    public CancelFlagsBottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        cancelable = flag;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        if (cancel && !cancelable) {
            cancelable = true;
        }
        closeOnTouchOutside = cancel;
        closeOnTouchOutsideSet = true;
    }
}
