package com.talnotec.hiphop.hiphopworkout.activity;

import app.ui.callback.ActivityClickListener;

import app.report.AdController;

import config.RemoteSettings;

import binding.LanguageFirstOpenBinding;

import app.dialogs.PickerValueListener;

import adconfig.AdRequestConfig;

import adrequest.AdRequestHolder;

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
import com.google.android.gms.internal.measurement.B1_2;
import com.talnotec.hiphop.hiphopworkout.R;

import base.BaseActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.ui.dispatch.ItemSelectionHandler;

import prefs.PrefsHelper;

/**
 * Edits the weekly goal, shown on a 1–7 picker, and the first day of the week. Both are read from
 * the preferences held by adConsent.
 */
public class SetGoalActivity extends BaseActivity {

    public LanguageFirstOpenBinding binding;
    public SettingsHelper adConsent;
    public int firstDayOfWeek = 0;
    public int goalOfWeek = 5;
    /**
     * Spinner entries in fixed order: index 0 Monday, 1 Saturday, 2 Sunday. FIRST_DAY_OF_WEEK
     * stores this index, so the default 0 means Monday.
     */
    public final String[] dayNames = new String[3];

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_set_goal, null, false);
        int viewId = R.id.adView;
        // viewId tracks the last id looked up, so the exception below names the first missing
        // view.
        if ((AdView) B1_2.q(view, viewId) != null) {
            viewId = R.id.bottomLayout;
            if ((LinearLayout) B1_2.q(view, viewId) != null) {
                viewId = R.id.btnSave;
                Button btnSave = (Button) B1_2.q(view, viewId);
                if (btnSave != null) {
                    viewId = R.id.imgGoal;
                    if ((ImageView) B1_2.q(view, viewId) != null) {
                        viewId = R.id.npGoal;
                        NumberPicker npGoal = (NumberPicker) B1_2.q(view, viewId);
                        if (npGoal != null) {
                            viewId = R.id.spFirstDay;
                            Spinner spFirstDay = (Spinner) B1_2.q(view, viewId);
                            if (spFirstDay != null) {
                                RelativeLayout layout = (RelativeLayout) view;
                                binding = new LanguageFirstOpenBinding(layout, btnSave, npGoal, spFirstDay, 15);
                                setContentView(layout);
                                setTitle(getString(R.string.set_goal));
                                adConsent = new SettingsHelper(this, 15);
                                Locale locale = Locale.getDefault();
                                DateFormat dateFormat = new SimpleDateFormat("EEEE", locale);
                                // A goal of 5 days is used when none has been stored.
                                goalOfWeek = ((SharedPreferences) adConsent.u).getInt("GOAL_OF_WEEK", 5);
                                firstDayOfWeek =  ((SharedPreferences) adConsent.u).getInt("FIRST_DAY_OF_WEEK", 0);

                                ((NumberPicker) binding.picker).setMinValue(1);
                                ((NumberPicker) binding.picker).setMaxValue(7);
                                ((NumberPicker) binding.picker).setValue(goalOfWeek);
                                ((NumberPicker) binding.picker).setWrapSelectorWheel(false);

                                // Setting DAY_OF_WEEK moves within the current week, and only the
                                // weekday name is kept, so which week is irrelevant. "EEEE" gives
                                // the full name in the default locale, e.g. "Monday" in English.
                                Calendar calendar = Calendar.getInstance(Locale.getDefault());
                                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                                String monday = dateFormat.format(calendar.getTime());
                                dayNames[0] = monday;
                                calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
                                String saturday = dateFormat.format(calendar.getTime());
                                dayNames[1] = saturday;
                                calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                                String sunday = dateFormat.format(calendar.getTime());
                                dayNames[2] = sunday;

                                ((Spinner) binding.spinner).setAdapter(new ArrayAdapter(this, R.layout.spinner_item, dayNames));

                                ((Spinner) binding.spinner).setOnItemSelectedListener(new ItemSelectionHandler(2, this));
                                ((Spinner) binding.spinner).setSelection(firstDayOfWeek);

                                ((NumberPicker) binding.picker).setOnValueChangedListener(new PickerValueListener(2, this));

                                ((Button) binding.button).setOnClickListener(new ActivityClickListener(17, this));

                                AdView adView = findViewById(R.id.adView);
                                adView.setVisibility(View.GONE);
                                // The banner stays hidden unless both consent checks pass and the
                                // remote "banner" flag is true.
                                if (!((SettingsHelper) this.adConsent).D() || !((SettingsHelper) this.adConsent).s() || !RemoteSettings.getInstance().getBoolean("banner")) {
                                    return;
                                }
                                AdRequestConfig requestConfig = new AdRequestConfig(22);
                                adView.a(new AdRequestHolder(requestConfig));
                                adView.setAdListener(new AdController(12, adView));
                                return;
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void attachBaseContext(Context context) {
        SharedPreferences sharedPreferences = PrefsHelper.getPreferences(context);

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
