/*
 * When the confirm dialog's bottom sheet is shown, it finds the sheet view and attaches a state
 * callback that snaps the sheet back to expanded when a drag starts. It then sets the sheet's
 * height from the screen size and opens it expanded.
 */
package app.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talnotec.hiphop.hiphopworkout.R;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final ConfirmDialog dialog;

    public BottomSheetShowListener(ConfirmDialog confirmDialog) {
        this.dialog = confirmDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The cast assumes a BottomSheetDialog; design_bottom_sheet is the Material library's id
        // for the sheet container.
        View view = ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
        // Kind 0 makes the callback set this same behavior back to expanded whenever dragging
        // begins.
        behavior.setBottomSheetCallback(new BottomSheetStateListener(0, behavior));
        // Size the sheet to 90% of the screen height and open it expanded
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) this.dialog.getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Example: a display 2000 pixels tall gives a sheet 1800 pixels tall.
        int height = (int) (((float) displayMetrics.heightPixels) * 0.9f);
        if (layoutParams != null) {
            layoutParams.height = height;
        }
        view.setLayoutParams(layoutParams);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
