package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.k_2;

import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.PreviewActivity;

import app.handler.CancelHandler;

/**
 * Mode 0 finishes the ExploreHolder's listener as a PreviewActivity. Mode 1 forwards the cancel to
 * the k_2's own onCancel with its E0 dialog. Any other mode calls CancelHandler.onCancelled.
 */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public final int mode;
    public final Object owner;

    public CancelListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (mode) {
            case 0:
                ExploreListener listener = ((ExploreHolder) this.owner).listener;
                if (listener != null) {
                    ((PreviewActivity) listener).finish();
                    return;
                }
                return;
            case 1:
                k_2 fragment = (k_2) this.owner;
                Dialog dialog = fragment.E0;
                if (dialog != null) {
                    // Nothing is forwarded when E0 is null.
                    fragment.onCancel(dialog);
                    return;
                }
                return;
            default:
                ((CancelHandler) this.owner).onCancelled();
                return;
        }
    }
}
