/*
 * Holds the views of one inflated sheet so code reaches them without lookups; root is the layout's
 * top view, and kind is carried along unchanged.
 */
package app.binding;

import android.widget.Button;
import android.widget.RelativeLayout;

/** View binding of the in-workout sound-settings sheet (layout dialog_confirm_action): its close button. */
public final class DialogConfirmActionBinding {
    public final RelativeLayout root;
    public final int kind;
    public final Button closeButton;

    public DialogConfirmActionBinding(RelativeLayout root, int kind, Button closeButton) {
        this.root = root;
        this.kind = kind;
        this.closeButton = closeButton;
    }
}
