/*
 * Shows one food passed in as JSON, with a seek bar for its serving size, a spinner of its
 * ingredient names and a live view of its isFavorite column. onCreate checks and binds the layout,
 * parses the FOOD_ITEM extra into foodItem, and only then attaches this activity as the seek bar
 * listener, so onProgressChanged rewrites foodItem.servingSize and the amount and calorie labels.
 * The favourite flag comes from a Room query whose LiveData runs again whenever the Food table
 * changes. Back navigation may go through an interstitial ad, and onResume finishes the screen
 * once shouldFinishOnResume is set. attachBaseContext and applyOverrideConfiguration apply the
 * stored app language.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.food;

import room.BaseRoomDatabase;

import androidx.room.RoomSQLiteQuery;

import com.google.gson.reflect.TypeToken;

import binding.FoodDetailBinding;

import app.food.FoodIngredient;

import app.food.FoodItem;

import app.data.FoodDao;

import app.data.FoodFavoriteCallable;

import observer.FavoriteObserver;

import ads.AdCallback;

import ads.AdManager;

import compat.SeekBarCompat;

import app.food.callbacks.FoodDetailClickListener;

import app.food.callbacks.MealLogViewModel;

import app.listener.NavigationFinishTask;

import app.ui.dispatch.ItemSelectionHandler;

import androidx.preference.PreferenceManager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.ads.SettingsHelper;
import androidx.viewbinding.ViewBindings;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.customui.StackedView;
import com.talnotec.hiphop.hiphopworkout.utils.RecipeDatabase_Impl;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Locale;

@SuppressLint("NonConstantResourceId")
public class FoodDetailActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {

    /**
     * Parsed from the FOOD_ITEM extra in onCreate; onProgressChanged changes its servingSize in
     * place.
     */
    public FoodItem foodItem;
    public FoodDetailBinding binding;
    /**
     * Used when the intent has no OPTION extra; only option 3 shows the delete button.
     */
    public static final int initialOption = 0;
    public SettingsHelper adsHelper;
    public MealLogViewModel viewModel;
    /**
     * Ingredient names in the food's own order, so spinner position i is foodItem.ingredients item
     * i.
     */
    public ArrayList foodNames = new ArrayList();
    public boolean isModified = false;
    /**
     * Both factors start at 1. servingMultiplier divides the bar value in onProgressChanged, so it
     * must stay non-zero: float division by 0 gives Infinity.
     */
    public float calorieFactor = 1f;
    public float servingMultiplier = 1f;
    /**
     * Checked and cleared in onResume, where it is unboxed, so it must not be set to null.
     */
    public Boolean shouldFinishOnResume = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so it can become the content view itself; its root must be a
        // RelativeLayout, as the cast below requires.
        View view = getLayoutInflater().inflate(2131558439, null, false);
        // every view the layout must contain, in lookup order
        int[] requiredIds = {2131361921, 2131361979, 2131362222, 2131362302, 2131362308, 2131362595, 2131362628,
                2131362747, 2131362748, 2131362749, 2131362750, 2131362751, 2131362752, 2131362754, 2131362755,
                2131362768, 2131362780, 2131362781, 2131362782, 2131362786, 2131362799, 2131362800, 2131362820,
                2131362826, 2131362827, 2131362828, 2131362835, 2131362846, 2131362847, 2131362848, 2131362851,
                2131362852, 2131362855, 2131362856, 2131362860, 2131362868, 2131362869, 2131362870, 2131362871,
                2131362873, 2131362874, 2131362875, 2131362876, 2131362877, 2131362878, 2131362879};
        // Every listed id is checked before any view is cast, so a missing view fails here with
        // its resource name rather than later as a null field.
        for (int id : requiredIds) {
            if (ViewBindings.findChildViewById(view, id) == null) {
                throw new NullPointerException(
                        "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        RelativeLayout root = (RelativeLayout) view;
        binding = new FoodDetailBinding(root, (StackedView) ViewBindings.findChildViewById(view, 2131361921),
                (ImageView) ViewBindings.findChildViewById(view, 2131362222), (SeekBar) ViewBindings.findChildViewById(view, 2131362595),
                (Spinner) ViewBindings.findChildViewById(view, 2131362628),
                (TextView) ViewBindings.findChildViewById(view, 2131362747), (TextView) ViewBindings.findChildViewById(view, 2131362748),
                (TextView) ViewBindings.findChildViewById(view, 2131362749), (TextView) ViewBindings.findChildViewById(view, 2131362750),
                (TextView) ViewBindings.findChildViewById(view, 2131362751), (TextView) ViewBindings.findChildViewById(view, 2131362754),
                (TextView) ViewBindings.findChildViewById(view, 2131362755), (TextView) ViewBindings.findChildViewById(view, 2131362768),
                (TextView) ViewBindings.findChildViewById(view, 2131362781), (TextView) ViewBindings.findChildViewById(view, 2131362782),
                (TextView) ViewBindings.findChildViewById(view, 2131362786), (TextView) ViewBindings.findChildViewById(view, 2131362799),
                (TextView) ViewBindings.findChildViewById(view, 2131362800), (TextView) ViewBindings.findChildViewById(view, 2131362826),
                (TextView) ViewBindings.findChildViewById(view, 2131362827), (TextView) ViewBindings.findChildViewById(view, 2131362828),
                (TextView) ViewBindings.findChildViewById(view, 2131362846), (TextView) ViewBindings.findChildViewById(view, 2131362847),
                (TextView) ViewBindings.findChildViewById(view, 2131362848), (TextView) ViewBindings.findChildViewById(view, 2131362851),
                (TextView) ViewBindings.findChildViewById(view, 2131362852), (TextView) ViewBindings.findChildViewById(view, 2131362855),
                (TextView) ViewBindings.findChildViewById(view, 2131362856), (TextView) ViewBindings.findChildViewById(view, 2131362860),
                (TextView) ViewBindings.findChildViewById(view, 2131362868), (TextView) ViewBindings.findChildViewById(view, 2131362869),
                (TextView) ViewBindings.findChildViewById(view, 2131362870), (TextView) ViewBindings.findChildViewById(view, 2131362871),
                (TextView) ViewBindings.findChildViewById(view, 2131362873), (TextView) ViewBindings.findChildViewById(view, 2131362874),
                (TextView) ViewBindings.findChildViewById(view, 2131362876), (TextView) ViewBindings.findChildViewById(view, 2131362877),
                (TextView) ViewBindings.findChildViewById(view, 2131362878), (TextView) ViewBindings.findChildViewById(view, 2131362879));
        setContentView(root);
        // ViewModelProvider scopes the model to this activity, so it survives configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(MealLogViewModel.class);
        adsHelper = SettingsHelper.getInstance(this);
        Bundle bundle = getIntent().getExtras();
        // getInt returns initialOption (0) when OPTION is absent.
        int option = bundle.getInt("OPTION", initialOption);

        String foodItemJson = bundle.getString("FOOD_ITEM");
        Gson gson = new Gson();
        TypeToken<FoodItem> type = new TypeToken<FoodItem>(){};
        // The anonymous TypeToken gives Gson the target type to build.
        foodItem = gson.fromJson(foodItemJson,type.getType());

        // Logs the screen view with the food's id and name as parameters.
        Bundle analyticsParams = new Bundle();
        analyticsParams.putLong("FoodId", foodItem.getId());
        analyticsParams.putString("FoodName", foodItem.getName());
        FirebaseAnalytics.getInstance(this).logEvent("scr_food_detail", analyticsParams);

        foodNames = new ArrayList();
        if(option == 3){
            binding.deleteButton.setVisibility(View.VISIBLE);
        } else {
            binding.deleteButton.setVisibility(View.GONE);
        }

        // The default SeekBar max is already 100, so setting progress first stays within range.
        // The position matches the parsed size, progress / 20, e.g. 1.5 servings at 30.
        binding.servingSeekBar.setProgress(Math.round(foodItem.servingSize * 20));
        // With max 100 and size = progress / 20, the bar covers 0 to 5 servings in steps of 0.05.
        binding.servingSeekBar.setMax(100);
        // The SeekBarCompat styling is applied only on API 26 (O) and higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            SeekBarCompat.updateAppearance(binding.servingSeekBar);
        }
        // Shows the parsed size with one decimal, formatted in the default locale, so the decimal
        // separator follows the language.
        binding.amountText.setText(String.format("%.1f",foodItem.servingSize));
        // The listener is attached only after the initial setProgress, so that call doesn't
        // round the parsed servingSize to the bar's steps.
        binding.servingSeekBar.setOnSeekBarChangeListener(this);

        foodNames = new ArrayList();
        for (FoodIngredient ingredient :
                foodItem.ingredients) {
            foodNames.add(ingredient.name);
        }
        ArrayAdapter dataAdapter = new ArrayAdapter(this, R.layout.row_simple_dropdown, foodNames);
        binding.unitSpinner.setAdapter(dataAdapter);
        binding.unitSpinner.setOnItemSelectedListener(new ItemSelectionHandler(3,this));

        // observe the favourite flag of this food, refreshed whenever the Food table changes
        long foodId = foodItem.getId();
        // The DAO and its database come from the view model's repository, so the query runs
        // against that same Room instance.
        FoodDao foodDao = (FoodDao) viewModel.repository.dao;
        // Acquires a pooled query with one argument slot; bindLong fills slot 1 because SQLite
        // numbers bind arguments from 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select isFavorite from Food where id = ?", 1);
        query.bindLong(1, foodId);
        BaseRoomDatabase database = (RecipeDatabase_Impl) foodDao.database;
        String[] tables = {"Food"};
        FoodFavoriteCallable callable = new FoodFavoriteCallable(foodDao, query, 1);
        // The inTransaction flag is false. Because the LiveData is observed with this activity's
        // lifecycle, updates stop when the activity is destroyed.
        database.getInvalidationTracker().createLiveData(tables, false, callable).observe(this, new FavoriteObserver(29, this));

        // All four buttons use the same listener class, told apart by the index passed in.
        binding.addButton.setOnClickListener(new FoodDetailClickListener(this,0));
        binding.deleteButton.setOnClickListener(new FoodDetailClickListener(this,1));
        binding.saveButton.setOnClickListener(new FoodDetailClickListener(this,2));
        binding.cancelButton.setOnClickListener(new FoodDetailClickListener(this,3));

        // Interstitials are preloaded only when both adsHelper checks return true, and the close
        // callback does nothing here.
        if (adsHelper.D() && adsHelper.s()) {
            AdManager.getInstance().loadInterstitialAds(this, "ca-app-pub-0000000000000000/0000000001", "ca-app-pub-0000000000000000/0000000002", "ca-app-pub-0000000000000000/0000000003", new AdCallback() {

                @Override
                public void onAdClosed() {
                }
            });
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button goes through onBackPressed, so it takes the same ad path as
            // the system back key.
            case android.R.id.home:
                this.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The fromUser flag is not checked, so programmatic changes also land here. Example:
        // progress 30 with servingMultiplier 2 stores 30 / 20 / 2 = 0.75.
        foodItem.servingSize = (float) progress / 20 / servingMultiplier;
        Log.d("HAHA", "serving scale =" + foodItem.servingSize + " progress =" + progress);

        // Multiplying servingMultiplier back in makes the label show progress / 20 whatever the
        // multiplier, so 1.5 in the example. The calorie label is servingSize times calorieFactor.
        binding.amountText.setText(String.format("%.1f", foodItem.servingSize * servingMultiplier));
        binding.calorieText.setText(String.format("%.1f Cal", foodItem.servingSize * calorieFactor));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onBackPressed() {
        // When the first adsHelper check fails, the activity goes back at once. Otherwise the ad
        // manager is given a NavigationFinishTask to run.
        if (!adsHelper.D()) {
            super.onBackPressed();
        } else {
            AdManager.getInstance().showInterstitial(this, new NavigationFinishTask(this,3));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (shouldFinishOnResume) {
            // The flag is cleared first so a later resume cannot finish again. super.onBackPressed
            // skips this class's ad check.
            shouldFinishOnResume = false;
            super.onBackPressed();
        }
    }


    @Override
    public final void attachBaseContext(Context newBase) {
        // Runs before onCreate, so resources resolve in the chosen language from the first
        // inflation on.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(newBase);
        String lang = pref.getString("ST_LANGUAGE", "");
        // A stored language of two or more characters is cut to its first two, so "en_US" becomes
        // "en". An empty value falls back to the device language.
        if (!lang.isEmpty() && lang.length() >= 2) lang = lang.substring(0, 2);
        else lang = Locale.getDefault().getLanguage();
        // A one-character stored value fails the length check and also falls back to the device
        // language.
        super.attachBaseContext(com.bumptech.glide.LocaleHelper.wrap(newBase, lang));
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // A null override is passed on unchanged.
        if (overrideConfiguration != null) {
            final int uiMode = overrideConfiguration.uiMode;
            // setTo copies every field from the base context's configuration, which carries the
            // wrapped language. The saved uiMode is then put back so the incoming night-mode
            // setting survives.
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }
}
