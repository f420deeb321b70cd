/*
 * Lets the user pick a rep count for one WorkoutActions.Action and reports that action back to the
 * host. The action comes from the ACTION argument. The host context must implement
 * RepsSelectionListener, which onAttach checks. s0 loads action.reps into a NumberPicker limited
 * to 10 through 300 and attaches a RepsChangeListener to it. Both buttons call K0(false, false),
 * and only OK then passes the action to the listener.
 */
package com.talnotec.hiphop.hiphopworkout.customui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.hiphop.hiphopworkout.R;

import model.WorkoutActions;

import ads.AdConfig;

import picker.RepsChangeListener;

public class DialogEditWorkout extends DialogFragment {

    @BindView
    public NumberPicker numberPicker;

    public WorkoutActions.Action action;
    public DialogEditWorkout.RepsSelectionListener listener;


    /**
     * Implemented by the hosting context, and called with the action after OK is pressed.
     */
    public interface RepsSelectionListener {
        void onActionSelected(WorkoutActions.Action action);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE. requestFeature has to come before the dialog's
        // content is set, which is why it is done here.
        dialog.getWindow().requestFeature(1);
        Bundle mArgs = this.mArguments;
        if (mArgs != null) {
            action = (WorkoutActions.Action) mArgs.getParcelable("ACTION");
        }
        AdConfig.init(J());
        return dialog;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Any context that is not a RepsSelectionListener fails attachment with a
        // RuntimeException.
        if (context instanceof DialogEditWorkout.RepsSelectionListener) {
            listener = (DialogEditWorkout.RepsSelectionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.dialog_my_workout_reps_layout, parent, false);
        ButterKnife.a(contentView, this);
        return contentView;
    }

    @Override
    public final void onDestroyView() {
        Dialog dialog = mDialog;

        if ((dialog != null) && N()) {
            mDialog.setDismissMessage(null);
        }

        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Dropped on detach so the dialog keeps no reference to the host context afterward.
        listener = null;
    }

    @OnClick
    @SuppressLint("SetTextI18n")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                K0(false, false);
                break;
            case R.id.btn_ok:
                // OK does the same K0 call as Cancel, then hands the same action object read from
                // the arguments to the listener.
                K0(false, false);
                listener.onActionSelected(action);
                break;
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void s0(Bundle savedInstanceState, View view) {
        // Requires action to be set. The picker allows 10 through 300 reps and starts at the
        // action's current rep count.
        numberPicker.setMaxValue(300);
        numberPicker.setMinValue(10);
        numberPicker.setValue(action.reps);
        numberPicker.setOnValueChangedListener(new RepsChangeListener(1, this));
    }
}
