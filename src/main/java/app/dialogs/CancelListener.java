package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.PreviewActivity;

import app.handler.CancelHandler;

/**
 * Mode 0 finishes the ExploreHolder's listener as a PreviewActivity. Mode 1 forwards the cancel to
 * the DialogFragment's own onCancel with its dialog. Any other mode calls CancelHandler.onCancelled.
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
                DialogFragment fragment = (DialogFragment) this.owner;
                Dialog dialog = fragment.getDialog();
                if (dialog != null) {
                    // Nothing is forwarded when the dialog is null.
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
