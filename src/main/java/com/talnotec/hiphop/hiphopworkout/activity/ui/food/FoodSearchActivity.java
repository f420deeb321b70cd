/*
 * Shows food search pages in tabs and returns the view model's selectedMeals list to the caller as
 * JSON. onCreate checks and binds the tab layout and view pager, attaches a FoodSearchPagerAdapter
 * and observes selectedMeals. The done menu item and back navigation both put the list under
 * FOOD_LIST with RESULT_OK on the launching intent, so the caller receives it on either path.
 * onActivityResult merges the serving edits returned for request code 1222 into the matching
 * selected food.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.food;


import com.google.gson.reflect.TypeToken;

import app.food.FoodItem;

import app.data.FoodSearchBinding;

import app.food.callbacks.FoodSearchPagerAdapter;

import app.food.callbacks.MealLogViewModel;

import food.MealsObserver;

import androidx.preference.PreferenceManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.talnotec.hiphop.hiphopworkout.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FoodSearchActivity extends AppCompatActivity{

    /**
     * Its selectedMeals LiveData holds the list that is sent back to the caller.
     */
    public MealLogViewModel viewModel;
    public FoodSearchBinding binding;
    public ActionBar actionBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558441, null, false);
        // missingId always holds the id being looked up, so the error names the first view not
        // found. The view pager is looked up only after the tab layout is found.
        int missingId = 2131362658;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, missingId);
        ViewPager viewPager = null;
        if (tabLayout != null) {
            missingId = 2131362911;
            viewPager = (ViewPager) ViewBindings.findChildViewById(view, missingId);
        }
        if (tabLayout == null || viewPager == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        LinearLayout root = (LinearLayout) view;
        binding = new FoodSearchBinding(root, tabLayout, viewPager, 11);
        setContentView(root);
        FirebaseAnalytics.getInstance(this).logEvent("scr_food_search", new Bundle());

        actionBar = getSupportActionBar();
        viewModel = new ViewModelProvider(this).get(MealLogViewModel.class);
        ((ViewPager) binding.viewPager).setAdapter(new FoodSearchPagerAdapter(this,
                this.getSupportFragmentManager()));
        ((TabLayout) binding.tabLayout).setupWithViewPager((ViewPager) binding.viewPager);

        // Observed with this activity's lifecycle; the setValue in onActivityResult triggers it
        // again.
        viewModel.selectedMeals.observe(this, new MealsObserver(0, this));

    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Adds the done item that onOptionsItemSelected handles.
        this.getMenuInflater().inflate(R.menu.menu_done, menu);
        return true;
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                return true;
            case R.id.done:
                FirebaseAnalytics.getInstance(this).logEvent("click_next_scr_food_search", new Bundle());
                // The launching intent is reused as the reply, and finish returns it at once.
                Intent replyIntent = this.getIntent();
                Bundle data = new Bundle();
                Gson gson = new Gson();
                // Here Gson serializes the value by its runtime class, while onBackPressed passes
                // the ArrayList<FoodItem> type explicitly.
                data.putString("FOOD_LIST", gson.toJson(viewModel.selectedMeals.getValue()));
                replyIntent.putExtras(data);
                this.setResult(Activity.RESULT_OK, replyIntent);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        Log.d("HAHA", "onActivityResult= request code "+requestCode);
        if (resultCode == Activity.RESULT_OK) {
            // Only request 1222 with OPTION 4 is handled; other request codes and options are
            // ignored.
            if (requestCode == 1222) {
                Bundle bundle = result.getExtras();
                switch (bundle.getInt("OPTION")){
                    case 4:
                        String foodItemJson = bundle.getString("FOOD_ITEM");
                        Gson gson = new Gson();
                        TypeToken<FoodItem> type = new TypeToken<FoodItem>(){};
                        FoodItem foodItem = gson.fromJson(foodItemJson,type.getType());
                        MutableLiveData<List<FoodItem>> selectedMeals = viewModel.selectedMeals;
                        List<FoodItem> selectedFoods = selectedMeals.getValue();
                        for(FoodItem selected : selectedFoods){
                            // getId is compared with equals, so the ids match by value, not by
                            // reference. Only the first match gets the new unit index and serving
                            // size.
                            if (selected.getId().equals(foodItem.getId())) {
                                selected.unitIndex = foodItem.unitIndex;
                                selected.servingSize = foodItem.servingSize;
                                break;
                            }
                        }
                        // Setting the same list back notifies observers even though the reference
                        // has not changed. This happens even when no id matched.
                        selectedMeals.setValue(selectedFoods);
                        break;
                }

            }

        }
    }

    @Override
    public final void onBackPressed() {


            // The result is set before super.onBackPressed finishes the activity, so plain back
            // navigation also delivers FOOD_LIST.
            Intent replyIntent = this.getIntent();
            Bundle data = new Bundle();
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<FoodItem>>() {
            }.getType();
            data.putString("FOOD_LIST", gson.toJson(viewModel.selectedMeals.getValue(), type));
            replyIntent.putExtras(data);
            this.setResult(Activity.RESULT_OK, replyIntent);

        super.onBackPressed();
    }


    @Override
    public final void attachBaseContext(Context newBase) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(newBase);
        String lang = pref.getString("ST_LANGUAGE", "");
        // A one-character stored value fails the length check and falls back to the device
        // language, like an empty one.
        if (!lang.isEmpty() && lang.length() >= 2) lang = lang.substring(0, 2);
        else lang = Locale.getDefault().getLanguage();
        // This runs before onCreate, so the first inflation already uses the chosen language.
        super.attachBaseContext(com.bumptech.glide.LocaleHelper.wrap(newBase, lang));
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            final int uiMode = overrideConfiguration.uiMode;
            // Copies the base context's configuration, which carries the wrapped language, while
            // keeping the incoming uiMode.
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }
}
