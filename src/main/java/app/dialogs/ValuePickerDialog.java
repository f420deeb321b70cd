/*
 * Dialog that lets the user pick an integer amount for an ExerciseAction and reports it to the
 * hosting activity. onAttach requires the host to implement ActionListener, and onCreateDialog
 * loads goal from the arguments. onViewCreated seeds the picker from goal.amount and wires the
 * change and button listeners. onDetach drops the listener, so a Done click arriving after that
 * reports to no one.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.internal.ads.SettingsHelper;
import com.talnotec.hiphop.hiphopworkout.R;

import app.model.ExerciseAction;

/**
 * Edits the value of the ExerciseAction passed under the "ACTION" argument, within 10 to 300.
 * Picker changes write straight into goal.amount, so the listener gets the same object.
 */
public class ValuePickerDialog extends DialogFragment {
    public ActionListener listener;
    public ExerciseAction goal;
    public NumberPicker picker;

    @Override
    public final void onAttach(Context activity) {
        super.onAttach(activity);
        // Any other host fails at attach time with a RuntimeException.
        if (activity instanceof ActionListener) {
            listener = (ActionListener) activity;
            return;
        }
        throw new RuntimeException(activity.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View view = inflater.inflate(R.layout.dialog_value_picker, viewGroup, false);
        picker = view.findViewById(R.id.number_picker);
        return view;
    }

    @Override
    public final void onDestroyView() {
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // goal.amount is rewritten only when the picker actually changes, so pressing Done at once
        // reports the amount exactly as it arrived.
        picker.setMaxValue(300);
        picker.setMinValue(10);
        // goal is set only in onCreateDialog from the "ACTION" argument, so that argument is required before
        // the view is built.
        picker.setValue(goal.amount);
        // Kind 0 writes each new value straight into goal.amount, the object the listener later
        // receives.
        picker.setOnValueChangedListener(new PickerValueListener(0, this));

        View cancel = view.findViewById(R.id.dialog_left_action);
        View done = view.findViewById(R.id.dialog_right_action);

        if (cancel != null) {
            // Mode 0 only dismisses; mode 1 also reports goal to the listener.
            cancel.setOnClickListener(new DismissClickListener(this, 0));
        }
        if (done != null) {
            done.setOnClickListener(new DismissClickListener(this, 1));
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title is removed before the dialog gets content, as requestFeature requires.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        Bundle bundle = getArguments();
        if (bundle != null) {
            goal = bundle.getParcelable("ACTION");
        }

        SettingsHelper.getInstance(getContext());
        return dialog;
    }
}
