/*
 * Dialog for choosing the weight unit and a three-way option read by getHeightUnit, and for
 * showing two numeric values read from settings. onCreateView inflates the layout, finds the views
 * and gives each tappable one a WeightUnitClickListener with its own index. onViewCreated then
 * calls refreshViews, which marks the chosen options by their backgrounds and fills the two edit
 * fields. The host must implement Refreshable, and the instance is retained across configuration
 * changes.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.internal.ads.SettingsHelper;

import history.WeightUnitsViewModel;

import app.planner.Refreshable;

public class WeightUnitDialog extends DialogFragment {
    public TextView firstChoice;
    public EditText firstValueEdit;
    public TextView kgLabel;
    public TextView lbLabel;
    public Refreshable listener;
    public TextView secondChoice;
    public EditText secondValueEdit;
    public TextView thirdChoice;
    public SettingsHelper settings;
    public WeightUnitsViewModel viewModel;

    @Override
    public final void onAttach(Context host) {
        super.onAttach(host);
        // Fails fast when the host does not implement Refreshable. After this, listener is
        // non-null until onDetach clears it.
        if (host instanceof Refreshable) {
            this.listener = (Refreshable) host;
            return;
        }
        throw new RuntimeException(host.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setRetainInstance(true);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching, because the dialog adds the returned view itself.
        View view = layoutInflater.inflate(2131558531, viewGroup, false);
        this.kgLabel = view.findViewById(2131362803);
        this.lbLabel = view.findViewById(2131362805);
        this.firstChoice = view.findViewById(2131362798);
        this.secondChoice = view.findViewById(2131362756);
        this.thirdChoice = view.findViewById(2131362788);
        this.firstValueEdit = view.findViewById(2131362125);
        this.secondValueEdit = view.findViewById(2131362114);
        // Scoped to the activity, so it is shared with anything else that uses the activity's
        // provider.
        this.viewModel = new ViewModelProvider(getActivity()).get(WeightUnitsViewModel.class);
        View saveButton = view.findViewById(2131361956);
        View cancelButton = view.findViewById(2131361952);
        if (this.kgLabel != null) {
            // Each listener gets this dialog and a distinct index from 0 to 6; views missing from
            // the layout get no listener.
            this.kgLabel.setOnClickListener(new WeightUnitClickListener(this, 0));
        }
        if (this.lbLabel != null) {
            this.lbLabel.setOnClickListener(new WeightUnitClickListener(this, 1));
        }
        if (this.secondChoice != null) {
            this.secondChoice.setOnClickListener(new WeightUnitClickListener(this, 2));
        }
        if (this.firstChoice != null) {
            this.firstChoice.setOnClickListener(new WeightUnitClickListener(this, 3));
        }
        if (this.thirdChoice != null) {
            this.thirdChoice.setOnClickListener(new WeightUnitClickListener(this, 4));
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new WeightUnitClickListener(this, 5));
        }
        if (saveButton != null) {
            saveButton.setOnClickListener(new WeightUnitClickListener(this, 6));
        }
        return view;
    }

    @Override
    public final void onDestroyView() {
        // keep a retained dialog from being dismissed when its view is torn down
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Dropped so that the detached host is no longer referenced.
        this.listener = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full width, content height and a transparent window background, so only the layout's
            // own background shows.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        refreshViews();
    }

    public final void refreshViews() {
        // A new SettingsHelper is built on each refresh.
        this.settings = new SettingsHelper(getActivity(), 15);
        // Exactly one of the kg and lb labels gets resource 2131099877, and the other gets
        // 2131099698.
        if (this.settings.isWeightInKg()) {
            this.kgLabel.setBackgroundResource(2131099877);
            this.lbLabel.setBackgroundResource(2131099698);
        } else {
            this.kgLabel.setBackgroundResource(2131099698);
            this.lbLabel.setBackgroundResource(2131099877);
        }
        int option = this.settings.getHeightUnit();
        // Option 0 marks secondChoice, 1 marks thirdChoice and 2 marks firstChoice; any other
        // value leaves the three backgrounds as they were.
        if (option != 0) {
            if (option == 1) {
                this.secondChoice.setBackgroundResource(2131099698);
                this.firstChoice.setBackgroundResource(2131099698);
                this.thirdChoice.setBackgroundResource(2131099877);
            } else if (option == 2) {
                this.secondChoice.setBackgroundResource(2131099698);
                this.firstChoice.setBackgroundResource(2131099877);
                this.thirdChoice.setBackgroundResource(2131099698);
            }
        } else {
            this.secondChoice.setBackgroundResource(2131099877);
            this.firstChoice.setBackgroundResource(2131099698);
            this.thirdChoice.setBackgroundResource(2131099698);
        }
        // Formats with one decimal in the default locale and then turns any comma into a dot, so
        // 72.46 shown as 72,5 in a comma locale ends up as 72.5.
        this.firstValueEdit.setText(String.format("%.1f", this.settings.getWeightInUnit()).replace(",", "."));
        this.secondValueEdit.setText(String.format("%.1f", this.settings.getHeightInUnit()).replace(",", "."));
    }
}
