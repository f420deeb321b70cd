/*
 * Loads the saved weekly goal and first weekday into a picker and a spinner, and shows a banner ad
 * when allowed. onCreate checks six views before building the binding from the button, picker and
 * spinner. It then reads GOAL_OF_WEEK (default 5) and FIRST_DAY_OF_WEEK (default 0) from the
 * SharedPreferences held in settings.u and sets up the controls. Changes go to handler objects
 * built with this activity, so they can reach its public fields: ItemSelectionHandler for the
 * spinner, PickerValueListener for the picker and ActivityClickListener for the save button.
 */
package com.talnotec.hiphop.hiphopworkout.activity;

import app.ui.callback.ActivityClickListener;

import app.report.AdController;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import binding.LanguageFirstOpenBinding;

import app.dialogs.PickerValueListener;

import com.google.android.gms.ads.AdRequest;


import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.bumptech.glide.LocaleHelper;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.SettingsHelper;
import androidx.viewbinding.ViewBindings;
import com.talnotec.hiphop.hiphopworkout.R;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.ui.dispatch.ItemSelectionHandler;

import androidx.preference.PreferenceManager;

/**
 * Edits the weekly goal, shown on a 1–7 picker, and the first day of the week. Both are read from
 * the preferences held by settings.
 */
public class SetGoalActivity extends AppCompatActivity {

    public LanguageFirstOpenBinding binding;
    public SettingsHelper settings;
    /**
     * Spinner position of the first day: 0 is Monday, 1 is Saturday and 2 is Sunday, following the
     * order in which dayNames is filled.
     */
    public int firstDayOfWeek = 0;
    /**
     * Matches the preference default, so an unset goal shows 5 on the picker.
     */
    public int goalOfWeek = 5;
    /**
     * Three localized weekday names backing the spinner; their order defines what each
     * firstDayOfWeek value means.
     */
    public final String[] dayNames = new String[3];

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_set_goal, null, false);
        int viewId = R.id.adView;
        // Each lookup sets viewId first, so if a view is missing, the exception after the nested
        // checks names that view. adView, bottomLayout and imgGoal are only checked, not kept in
        // the binding.
        if ((AdView) ViewBindings.findChildViewById(view, viewId) != null) {
            viewId = R.id.bottomLayout;
            if ((LinearLayout) ViewBindings.findChildViewById(view, viewId) != null) {
                viewId = R.id.btnSave;
                Button btnSave = (Button) ViewBindings.findChildViewById(view, viewId);
                if (btnSave != null) {
                    viewId = R.id.imgGoal;
                    if ((ImageView) ViewBindings.findChildViewById(view, viewId) != null) {
                        viewId = R.id.npGoal;
                        NumberPicker npGoal = (NumberPicker) ViewBindings.findChildViewById(view, viewId);
                        if (npGoal != null) {
                            viewId = R.id.spFirstDay;
                            Spinner spFirstDay = (Spinner) ViewBindings.findChildViewById(view, viewId);
                            if (spFirstDay != null) {
                                RelativeLayout layout = (RelativeLayout) view;
                                binding = new LanguageFirstOpenBinding(layout, btnSave, npGoal, spFirstDay, 15);
                                setContentView(layout);
                                setTitle(getString(R.string.set_goal));
                                settings = new SettingsHelper(this, 15);
                                Locale locale = Locale.getDefault();
                                // EEEE formats the full weekday name in the default locale, for
                                // example Monday in English.
                                DateFormat dateFormat = new SimpleDateFormat("EEEE", locale);
                                goalOfWeek = ((SharedPreferences) settings.u).getInt("GOAL_OF_WEEK", 5);
                                firstDayOfWeek =  ((SharedPreferences) settings.u).getInt("FIRST_DAY_OF_WEEK", 0);

                                // The goal range is 1 to 7 days; with wrapping off, scrolling
                                // stops at the ends instead of jumping from 7 back to 1.
                                binding.picker.setMinValue(1);
                                binding.picker.setMaxValue(7);
                                binding.picker.setValue(goalOfWeek);
                                binding.picker.setWrapSelectorWheel(false);

                                Calendar calendar = Calendar.getInstance(Locale.getDefault());
                                // Only the weekday name is used, so it does not matter which week
                                // the calendar lands in.
                                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                                String monday = dateFormat.format(calendar.getTime());
                                dayNames[0] = monday;
                                calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
                                String saturday = dateFormat.format(calendar.getTime());
                                dayNames[1] = saturday;
                                calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                                String sunday = dateFormat.format(calendar.getTime());
                                dayNames[2] = sunday;

                                binding.spinner.setAdapter(new ArrayAdapter(this, R.layout.spinner_item, dayNames));

                                binding.spinner.setOnItemSelectedListener(new ItemSelectionHandler(2, this));
                                // The stored value is used directly as a position, so it must be
                                // 0, 1 or 2.
                                binding.spinner.setSelection(firstDayOfWeek);

                                binding.picker.setOnValueChangedListener(new PickerValueListener(2, this));

                                binding.button.setOnClickListener(new ActivityClickListener(17, this));

                                AdView adView = findViewById(R.id.adView);
                                adView.setVisibility(View.GONE);
                                // The ad is requested only when both settings checks and the
                                // remote config flag banner are true; otherwise the view stays
                                // gone.
                                if (!this.settings.D() || !this.settings.s() || !FirebaseRemoteConfig.getInstance().getBoolean("banner")) {
                                    return;
                                }
                                AdRequest.Builder requestConfig = new AdRequest.Builder();
                                adView.loadAd(new AdRequest(requestConfig));
                                adView.setAdListener(new AdController(12, adView));
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    @Override
    public final void attachBaseContext(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        String language = sharedPreferences.getString("ST_LANGUAGE", "");
        if (language.isEmpty() || language.length() < 2) {
            language = Locale.getDefault().getLanguage();
        } else {
            language = language.substring(0, 2);
        }
        super.attachBaseContext(LocaleHelper.wrap(context, language));
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if( overrideConfiguration != null )
        {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo( getBaseContext().getResources().getConfiguration() );
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration( overrideConfiguration );
    }
}
