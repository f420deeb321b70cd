/*
 * Bottom-sheet callback that reacts to state changes according to kind; the target's type is fixed
 * by that kind. Slide events are ignored.
 */
package app.dialogs;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Kind 0 expects a BottomSheetBehavior and re-expands it when dragging starts. Other kinds expect
 * a BottomSheetDialog and cancel it once the sheet is hidden.
 */
public final class BottomSheetStateListener extends BottomSheetBehavior.BottomSheetCallback {
    /**
     * Selects the branch in onStateChanged: 0, or anything else.
     */
    public final int kind;
    /**
     * Cast only when a matching state arrives, so a target of the wrong type fails then, not at
     * construction.
     */
    public final Object target;

    public BottomSheetStateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void noOp(View view) {}

    private final void noOpAlternate(View view) {}

    public final void onLayout(View view) {}

    @Override
    public final void onSlide(View view, float slideOffset) {}

    @Override
    public final void onStateChanged(View view, int newState) {
        // Only DRAGGING for kind 0, or HIDDEN for any other kind, has an effect; every other state
        // returns at once.
        switch (this.kind) {
            case 0:
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    ((BottomSheetBehavior) this.target).setState(BottomSheetBehavior.STATE_EXPANDED);
                    return;
                }
                return;
            // Any kind other than 0 lands here, not just 1, so the target must be a
            // BottomSheetDialog.
            default:
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    ((BottomSheetDialog) this.target).cancel();
                    return;
                }
                return;
        }
    }
}
