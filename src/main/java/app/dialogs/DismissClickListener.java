/*
 * Click handler for ValuePickerDialog's buttons. Mode 0 only dismisses. Any other mode dismisses
 * and then hands owner.goal to the owner's listener, if one is attached.
 */
package app.dialogs;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final int mode;
    public final ValuePickerDialog owner;

    public DismissClickListener(ValuePickerDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                owner.dismiss();
                break;
            default:
                owner.dismiss();
                ActionListener listener = owner.listener;
                // listener is nulled in onDetach; in that case the picked value is dropped.
                if (listener != null) {
                    listener.onActionSelected(owner.goal);
                    break;
                }
                break;
        }
    }
}
