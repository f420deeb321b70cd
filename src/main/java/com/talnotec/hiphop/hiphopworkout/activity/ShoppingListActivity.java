/*
 * Shows the shopping list in a tabbed ViewPager. onCreate checks that the tabs and pager exist and
 * loads the checked and unchecked lists from the application's repository into public fields. It
 * then gives the pager adapter this activity along with the fragment manager. The pager opens on
 * the page stored under PAGER_SAVED, 0 by default, and a TabSelectionListener is then attached for
 * later page changes.
 */
package com.talnotec.hiphop.hiphopworkout.activity;

import pager.ShoppingPagerAdapter;

import app.listener.TabSelectionListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.LocaleHelper;
import com.google.android.gms.internal.ads.SettingsHelper;
import com.google.android.gms.internal.ads.PlanRepository;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.talnotec.hiphop.hiphopworkout.FitnessApplication;
import com.talnotec.hiphop.hiphopworkout.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Locale;

import androidx.preference.PreferenceManager;

public class ShoppingListActivity extends AppCompatActivity {

    public PlanRepository repository;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * Entries returned by getShoppingLists(true); uncheckedItems below holds those returned for
     * false.
     */
    public ArrayList checkedItems;
    public ArrayList uncheckedItems;
    public SettingsHelper settings;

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

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_shopping_list, null, false);
        int viewId = R.id.tabs;
        // viewId is updated before each lookup, so the exception names the view that was missing.
        TabLayout tlTabs = (TabLayout) ViewBindings.findChildViewById(view, viewId);
        if (tlTabs != null) {
            viewId = R.id.viewPager;
            ViewPager vpMain = (ViewPager) ViewBindings.findChildViewById(view, viewId);
            if (vpMain != null) {
                // The layout root is cast to RelativeLayout, so it must stay that type.
                RelativeLayout rootLayout = (RelativeLayout) view;
                setContentView(rootLayout);
                settings = new SettingsHelper(this, 15);
                repository = ((FitnessApplication) getApplicationContext()).repository;
                // Looked up again after setContentView; these are the same views found in the
                // inflated root above.
                viewPager = findViewById(R.id.viewPager);
                tabLayout = findViewById(R.id.tabs);
                // Both lists are filled before the pager adapter, which receives this activity, is
                // created.
                checkedItems = repository.getShoppingLists(true);
                uncheckedItems = repository.getShoppingLists(false);
                viewPager.setAdapter(new ShoppingPagerAdapter(this, getSupportFragmentManager(), 2));
                tabLayout.setupWithViewPager(viewPager);
                // Animated jump to the saved page; with no saved value, the first tab is shown.
                viewPager.setCurrentItem(
                       ((SharedPreferences) settings.u).getInt("PAGER_SAVED", 0),
                        true
                );
                viewPager.addOnPageChangeListener(new TabSelectionListener(this, 2));
            } else {
                String resourceName = view.getResources().getResourceName(viewId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        } else {
            String resourceName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

        }
    }
}
