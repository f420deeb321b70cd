// Shim: app.sheet.SheetCallback = BottomSheetBehavior.BottomSheetCallback (onSlide and onLayout do nothing by default).
package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public abstract class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }

    public void onLayout(View bottomSheet) {
    }
}
