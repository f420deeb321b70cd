/*
 * Bottom-sheet confirm dialog built from the dialog_confirm_action layout. onCreateDialog installs
 * a show listener that sizes and expands the sheet, and onCreateView builds the binding.
 * onViewCreated fetches the activity-scoped WorkoutViewModel and wires the close button.
 * Dismissing sets the view model's paused flag to false. viewModel is assigned only in
 * onViewCreated, so onDismiss depends on the view having been created first.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talnotec.hiphop.hiphopworkout.R;

import app.binding.DialogConfirmActionBinding;
import app.listener.WorkoutViewModel;
import app.ui.callback.ActivityClickListener;

public class ConfirmDialog extends BottomSheetDialogFragment {
    public DialogConfirmActionBinding binding;
    public WorkoutViewModel viewModel;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setStyle has to run before the dialog is created for the theme to apply, hence onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with no parent, so the root's layout params are not set here; the show listener
        // later sets the sheet height.
        View view = getLayoutInflater().inflate(R.layout.dialog_confirm_action, null, false);
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_add);
        // Fails fast when the layout lacks btn_add, naming the missing resource in the message.
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_add)));
        }
        // The cast assumes the layout's root view is a RelativeLayout.
        this.binding = new DialogConfirmActionBinding((RelativeLayout) view, 12, button);
        return view;
    }

    @Override
    public final void onDestroyView() {
        // For a retained instance, the dismiss message is cleared before the view is torn down, so
        // the teardown does not also dismiss the dialog.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Scoped to the activity, so this is the same WorkoutViewModel instance that the activity
        // and its other fragments get.
        this.viewModel = new ViewModelProvider(getActivity()).get(WorkoutViewModel.class);
        // Clicks are handled by ActivityClickListener mode 9, with this dialog as owner.
        this.binding.closeButton.setOnClickListener(new ActivityClickListener(9, this));
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Runs on every dismissal, so the paused flag is cleared whichever way the sheet is
        // closed.
        this.viewModel.setPaused(Boolean.FALSE);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        dialog.setOnShowListener(new BottomSheetShowListener(this));
        return dialog;
    }
}
