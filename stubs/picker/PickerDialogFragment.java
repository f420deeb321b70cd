// Shim: picker.PickerDialogFragment = a library picker dialog (only ConfirmDialogClickListener case 1 names it: rebuild
// the content view, set it on the shown dialog, reapply a pending selection).
package picker;

import android.app.Dialog;
import android.view.View;

public abstract class PickerDialogFragment extends androidx.fragment.app.DialogFragment {
    public Dialog dialog;
    public PickerSelection pendingSelection;

    public abstract View createContentView(boolean animate);

    public abstract void applySelection(PickerSelection selection);
}
