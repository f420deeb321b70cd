// Shim: a4.h = BottomSheetDialogFragment under the DialogFragment R8 names of k_2 (O, P, R, b0, r0, p0, t0, v0, E0 ...).
// Its one behaviour beyond a DialogFragment, a bottom-sheet dialog, comes from r0.
package a4;

import android.app.Dialog;
import android.os.Bundle;

public class h extends androidx.fragment.app.k_2 {
    /** As BottomSheetDialogFragment.onCreateDialog, but the sheet is an app.sheet.SheetDialog. */
    @Override
    public Dialog r0(Bundle b) { return new app.sheet.SheetDialog(requireContext(), getTheme()); }
}
