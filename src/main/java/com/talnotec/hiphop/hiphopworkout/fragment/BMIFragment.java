/*
 * Shows a BMI screen. onAttach requires the host activity to be Refreshable. onCreateView looks up
 * the views. onViewCreated attaches one shared click listener to the unit and value views and then
 * fills them. updateViews reads the saved settings again on each call. It highlights the chosen
 * weight and height units and writes the underlined weight and height text. It then passes gender,
 * weight and height to the BMIView and shows the description and BMI value that view computes.
 */
package com.talnotec.hiphop.hiphopworkout.fragment;

import app.ui.callback.ActivityClickListener;

import app.planner.Refreshable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.ads.SettingsHelper;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.customui.BMIView;

@SuppressLint("NonConstantResourceId")
public class BMIFragment extends Fragment {
    /**
     * Receives gender, weight in kg and height in metres from updateViews, and supplies the body
     * description and BMI value shown as text.
     */
    public BMIView bmiView;
    /**
     * Holds the host activity while attached. It is set in onAttach and set back to null in
     * onDetach.
     */
    public Refreshable listener;
    public TextView descriptionText;
    public TextView bmiText;
    public TextView weightText, heightText;

    public TextView kgButton, lbButton;
    public TextView inButton, cmButton, ftButton;

    /**
     * Replaced by a new SettingsHelper on every updateViews call, so each refresh reads current
     * values.
     */
    public SettingsHelper settings;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that is not Refreshable throws a RuntimeException, so this fragment
        // can only live inside such an activity.
        if (context instanceof Refreshable) {
            listener = (Refreshable) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_bmi2, container, false);

        bmiView = v.findViewById(R.id._intake);
        descriptionText = v.findViewById(R.id.body_description);
        kgButton = v.findViewById(R.id.txtweightimperialweight);
        lbButton = v.findViewById(R.id.txtweightmetricwh);
        inButton = v.findViewById(R.id.txtweightimperialwh);
        cmButton = v.findViewById(R.id.txtheightimperialHeight);
        ftButton = v.findViewById(R.id.txtheightmetricHeight);

        bmiText = v.findViewById(R.id.bmi_text);
        weightText = v.findViewById(R.id.weightText);
        heightText = v.findViewById(R.id.txtSaveButton);
        return v;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // A single listener instance, built with 11 and this fragment, is shared by every view
        // wired below.
        ActivityClickListener listener = new ActivityClickListener(11, this);
        lbButton.setOnClickListener(listener);
        weightText.setOnClickListener(listener);
        heightText.setOnClickListener(listener);
        kgButton.setOnClickListener(listener);
        ftButton.setOnClickListener(listener);
        cmButton.setOnClickListener(listener);
        inButton.setOnClickListener(listener);
        View info = view.findViewById(R.id.wh_check_weight_input);
        // The info view is optional in the layout, so it is wired only when it is found.
        if (info != null) {
            info.setOnClickListener(listener);
        }
        // Runs after onCreateView has looked up every view, since updateViews writes to all of them.
        updateViews();
    }

    /**
     * Can be called again after a setting changes, because it rebuilds the settings object and
     * rewrites every view it touches.
     */
    public final void updateViews() {

        settings = new SettingsHelper(getContext(), 15);

        // The two resource ids are swapped between kg and lb, so exactly one of them gets each
        // background.
        if (settings.isWeightInKg()) {
            kgButton.setBackgroundResource(2131099877);
            lbButton.setBackgroundResource(2131099698);
        } else {
            kgButton.setBackgroundResource(2131099698);
            lbButton.setBackgroundResource(2131099877);
        }

        // The same K() value drives both switches: 0 marks cmButton, 1 ftButton, 2 inButton;
        // other values leave the unit backgrounds as they were and label height in Cm.

        switch (settings.getHeightUnit()) {
            case 0:
                cmButton.setBackgroundResource(2131099877);
                inButton.setBackgroundResource(2131099698);
                ftButton.setBackgroundResource(2131099698);
                break;
            case 1:
                cmButton.setBackgroundResource(2131099698);
                inButton.setBackgroundResource(2131099698);
                ftButton.setBackgroundResource(2131099877);
                break;
            case 2:
                cmButton.setBackgroundResource(2131099698);
                inButton.setBackgroundResource(2131099877);
                ftButton.setBackgroundResource(2131099698);
                break;
        }

        // The weight is formatted to one decimal place in the default locale. For example, 70.26
        // becomes "70.3" followed by the unit label.
        String weight = String.format("%.1f %s",settings.getWeightInUnit(), settings.getWeightUnitLabel());
        SpannableString weightContent = new SpannableString(weight);
        // The underline covers the whole string, from index 0 to its length.
        weightContent.setSpan(new UnderlineSpan(), 0, weight.length(), 0);
        weightText.setText(weightContent);

        String height;
        switch (settings.getHeightUnit()) {
            // The default branch covers 0 and any unexpected unit value, which are both shown in
            // Cm.
            default:
                height = String.format("%.1f Cm",settings.getHeightInUnit());
                break;
            case 1:
                height = String.format("%.1f Ft",settings.getHeightInUnit());
                break;
            case 2:
                height = String.format("%.1f In",settings.getHeightInUnit());
                break;
        }
        SpannableString heightContent = new SpannableString(height);
        heightContent.setSpan(new UnderlineSpan(), 0, height.length(), 0);
        heightText.setText(heightContent);

        // When nothing is saved, gender falls back to the string "1". The stored string is parsed
        // with Integer.valueOf, so a non-numeric value throws NumberFormatException.
        bmiView.gender = Integer.valueOf(((SharedPreferences) settings.u).getString("USER_GENDER", "1"));
        bmiView.invalidate();
        bmiView.weight = settings.getWeightKg();
        bmiView.invalidate();
        // Stored height is in centimetres, the view expects metres
        bmiView.height = ((SharedPreferences) settings.u).getFloat("CURRENT_HEIGHT", 175.0F) / 100.0F;
        bmiView.invalidate();
        // These are read only after gender, weight and height have all been assigned, so the text
        // reflects the new values.
        descriptionText.setText(bmiView.getBodyDescription());
        bmiText.setText(String.format("BMI: %.1f (Kg/m2)", bmiView.getBmiValue()));
    }

}
