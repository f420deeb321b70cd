/*
 * Collects a food's name and fifteen nutrient values in a form, pre-filled from a JSON-encoded
 * FoodItem when the intent's "OPTION" extra is 3. onCreate looks up twenty-three views, throwing
 * with the name of the first one absent, and calls setupContent once the binding exists and the
 * content view is set. setupContent reads the extras and copies each non-null nutrient of the
 * first ingredient into its field. It then caps every field with a RangeInputFilter and a
 * six-character limit and attaches the checkbox, both action texts and a keyboard layout listener,
 * each of which receives this activity. attachBaseContext and applyOverrideConfiguration keep the
 * stored language in force, and a banner ad loads only when remote config allows.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.food;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.food.callbacks.KeyboardVisibilityListener;
import app.food.callbacks.MealLogViewModel;
import app.food.callbacks.RangeInputFilter;
import app.food.callbacks.SaveFoodClickListener;
import app.listener.CheckedChangeHandler;
import app.report.AdController;

import com.bumptech.glide.LocaleHelper;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.SettingsHelper;
import androidx.viewbinding.ViewBindings;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import viewbinding.FoodBinding;

import app.food.FoodItem;
import app.food.FoodIngredient;


import com.google.android.gms.ads.AdRequest;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Type;
import java.util.Locale;

import androidx.preference.PreferenceManager;

@SuppressLint("NonConstantResourceId")
public class AddFoodActivity extends AppCompatActivity
{
    /**
     * Assigned in onCreate just before setupContent runs; every later step reaches the views
     * through it.
     */
    public FoodBinding binding;
    public MealLogViewModel viewModel;
    /**
     * Launch mode read from the "OPTION" extra, 0 when absent; only the value 3 changes behaviour
     * in this class, switching on pre-fill.
     */
    public int option;
    /**
     * Set only on the option 3 path; in every other case it stays null.
     */
    public FoodItem foodData;
    public SettingsHelper adHelper;
    /**
     * Default for option, used by the constructor and as the fallback when the extras have no
     * "OPTION" key.
     */
    public static final int START_VALUE = 0;

    public AddFoodActivity()
    {
        this.option = START_VALUE;
    }
    
    /**
     * Runs before onCreate, so the form's strings already use the chosen language when the layout
     * inflates.
     */
    @Override
    public final void attachBaseContext(Context base)
    {
        String language = PreferenceManager.getDefaultSharedPreferences(base).getString("ST_LANGUAGE", "");
        // A stored language of two or more characters is cut to its first two, so "en-US" becomes
        // "en". Otherwise the device locale's language is used.
        language = !language.isEmpty() && language.length() >= 2 ? language.substring(0, 2) : Locale.getDefault().getLanguage();
        super.attachBaseContext(LocaleHelper.wrap(base, language));
    }
    
    /**
     * Rebuilds any override from the base context's current configuration, which carries the
     * locale set in attachBaseContext, and keeps only the override's uiMode, so a day/night
     * override cannot reset the language. A null override is passed through unchanged.
     */
    @Override
    public final void applyOverrideConfiguration(Configuration config)
    {
        if (config != null)
        {
            // Saved first because setTo copies every field, uiMode included.
            int uiMode = config.uiMode;
            config.setTo(getBaseContext().getResources().getConfiguration());
            config.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(config);
    }
    
    
    /**
     * Each lookup records its id in missingId before running, so the exception at the end names
     * the first absent view; the two LinearLayouts are only checked for presence and are not kept
     * in the binding.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the root is attached to the window only by setContentView
        // below.
        View root = getLayoutInflater().inflate(2131558428, null, false);
        // id of the view being looked up, reported when it is missing
        int missingId = 2131361879;
        AdView adView = (AdView) ViewBindings.findChildViewById(root, 2131361879);
        if (adView != null)
        {
            missingId = 2131362003;
            CheckBox optionCheckBox = (CheckBox) ViewBindings.findChildViewById(root, 2131362003);
            if (optionCheckBox != null)
            {
                missingId = 2131362104;
                EditText nameInput = (EditText) ViewBindings.findChildViewById(root, 2131362104);
                if (nameInput != null)
                {
                    missingId = 2131362108;
                    EditText nutrientInput1 = (EditText) ViewBindings.findChildViewById(root, 2131362108);
                    if (nutrientInput1 != null)
                    {
                        missingId = 2131362109;
                        EditText nutrientInput2 = (EditText) ViewBindings.findChildViewById(root, 2131362109);
                        if (nutrientInput2 != null)
                        {
                            missingId = 2131362110;
                            EditText nutrientInput3 = (EditText) ViewBindings.findChildViewById(root, 2131362110);
                            if (nutrientInput3 != null)
                            {
                                missingId = 2131362111;
                                EditText nutrientInput4 = (EditText) ViewBindings.findChildViewById(root, 2131362111);
                                if (nutrientInput4 != null)
                                {
                                    missingId = 2131362112;
                                    EditText nutrientInput5 = (EditText) ViewBindings.findChildViewById(root, 2131362112);
                                    if (nutrientInput5 != null)
                                    {
                                        missingId = 2131362113;
                                        EditText nutrientInput6 = (EditText) ViewBindings.findChildViewById(root, 2131362113);
                                        if (nutrientInput6 != null)
                                        {
                                            missingId = 2131362115;
                                            EditText nutrientInput7 = (EditText) ViewBindings.findChildViewById(root, 2131362115);
                                            if (nutrientInput7 != null)
                                            {
                                                missingId = 2131362117;
                                                EditText nutrientInput8 = (EditText) ViewBindings.findChildViewById(root, 2131362117);
                                                if (nutrientInput8 != null)
                                                {
                                                    missingId = 2131362118;
                                                    EditText nutrientInput9 = (EditText) ViewBindings.findChildViewById(root, 2131362118);
                                                    if (nutrientInput9 != null)
                                                    {
                                                        missingId = 2131362119;
                                                        EditText nutrientInput10 = (EditText) ViewBindings.findChildViewById(root, 2131362119);
                                                        if (nutrientInput10 != null)
                                                        {
                                                            missingId = 2131362120;
                                                            EditText nutrientInput11 = (EditText) ViewBindings.findChildViewById(root, 2131362120);
                                                            if (nutrientInput11 != null)
                                                            {
                                                                missingId = 2131362121;
                                                                EditText nutrientInput12 = (EditText) ViewBindings.findChildViewById(root, 2131362121);
                                                                if (nutrientInput12 != null)
                                                                {
                                                                    missingId = 2131362122;
                                                                    EditText nutrientInput13 = (EditText) ViewBindings.findChildViewById(root, 2131362122);
                                                                    if (nutrientInput13 != null)
                                                                    {
                                                                        missingId = 2131362123;
                                                                        EditText nutrientInput14 = (EditText) ViewBindings.findChildViewById(root, 2131362123);
                                                                        if (nutrientInput14 != null)
                                                                        {
                                                                            missingId = 2131362124;
                                                                            EditText nutrientInput15 = (EditText) ViewBindings.findChildViewById(root, 2131362124);
                                                                            if (nutrientInput15 != null)
                                                                            {
                                                                                missingId = 2131362302;
                                                                                if ((LinearLayout) ViewBindings.findChildViewById(root, 2131362302) != null)
                                                                                {
                                                                                    missingId = 2131362303;
                                                                                    if ((LinearLayout) ViewBindings.findChildViewById(root, 2131362303) != null)
                                                                                    {
                                                                                        missingId = 2131362307;
                                                                                        LinearLayout detailLayout = (LinearLayout) ViewBindings.findChildViewById(root, 2131362307);
                                                                                        if (detailLayout != null)
                                                                                        {
                                                                                            missingId = 2131362751;
                                                                                            TextView secondaryActionText = (TextView) ViewBindings.findChildViewById(root, 2131362751);
                                                                                            if (secondaryActionText != null)
                                                                                            {
                                                                                                missingId = 2131362848;
                                                                                                TextView primaryActionText = (TextView) ViewBindings.findChildViewById(root, 2131362848);
                                                                                                if (primaryActionText != null)
                                                                                                {
                                                                                                    // The cast assumes the inflated layout's root is a
                                                                                                    // RelativeLayout.
                                                                                                    RelativeLayout rootLayout = (RelativeLayout) root;
                                                                                                    binding = new FoodBinding(rootLayout, adView, optionCheckBox, nameInput,
                                                                                                                    nutrientInput1, nutrientInput2, nutrientInput3, nutrientInput4,
                                                                                                                    nutrientInput5, nutrientInput6, nutrientInput7, nutrientInput8,
                                                                                                                    nutrientInput9, nutrientInput10, nutrientInput11, nutrientInput12,
                                                                                                                    nutrientInput13, nutrientInput14, nutrientInput15, detailLayout,
                                                                                                                    secondaryActionText, primaryActionText);
                                                                                                    // The binding is assigned and the content view set
                                                                                                    // before setupContent, which needs both: it fills
                                                                                                    // the bound fields and reads the window's decor
                                                                                                    // view.
                                                                                                    setContentView(rootLayout);
                                                                                                    setupContent();
                                                                                                    return;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into the
        // view's resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Runs once per onCreate after the binding exists; pre-filling happens before the filters and
     * the save listeners are installed, so the copied values are already in the fields when those
     * are attached.
     */
    private void setupContent()
    {
        // ADJUST_RESIZE shrinks the window when the keyboard opens and STATE_VISIBLE asks for the
        // keyboard on entry; the resize is what makes layout passes follow the keyboard, which the
        // layout listener added at the end observes.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        adHelper = SettingsHelper.getInstance(this);
        // Logged with an empty parameter bundle on each onCreate, so a recreated activity logs the
        // event again.
        FirebaseAnalytics.getInstance(this).logEvent("scr_add_food", new Bundle());
        final Bundle extra = this.getIntent().getExtras();
        // With no extras at all, option stays 0; since option can only become 3 from a non-null
        // bundle, extra is never null inside the pre-fill branch below.
        if (extra != null)
        {
            this.option = extra.getInt("OPTION", START_VALUE);
        }
        if (this.option == 3)
        {
            // The Type from FoodItemTypeToken tells Gson what to build from the JSON string.
            Type type = new FoodItemTypeToken().getType();
            // Precondition for this path: "FOOD_ITEM" must hold a FoodItem JSON whose ingredients
            // list has at least one entry.
            foodData = new Gson().fromJson(extra.getString("FOOD_ITEM"), type);
            // Only the first ingredient is read; any further entries do not reach the form.
            FoodIngredient ingredient = (FoodIngredient) foodData.ingredients.get(0);
            binding.nameInput.setText(foodData.getName());
            // Fields map as protein to input 1, calories 2, carb 3, fat 4, saturated fat 5, trans
            // fat 6, unsaturated fat 7, cholesterol 8, sodium 9, potassium 10, fiber 11, sugar 12,
            // vitamin A 13, vitamin C 14 and calcium 15, and a null value leaves its field empty.
            // toEngineeringString prints a plain decimal such as 12.5 as "12.5" and uses an
            // exponent that is a multiple of three, as in "1.5E+3", only when the number's scale
            // calls for one.
            if (ingredient.calories != null)
                binding.nutrientInput2.setText(ingredient.calories.toEngineeringString());
            if (ingredient.protein != null)
                binding.nutrientInput1.setText(ingredient.protein.toEngineeringString());
            if (ingredient.sodium != null)
                binding.nutrientInput9.setText(ingredient.sodium.toEngineeringString());
            if (ingredient.vitaminC != null)
                binding.nutrientInput14.setText(ingredient.vitaminC.toEngineeringString());
            if (ingredient.calcium != null)
                binding.nutrientInput15.setText(ingredient.calcium.toEngineeringString());
            if (ingredient.unsaturatedFat != null)
                binding.nutrientInput7.setText(ingredient.unsaturatedFat.toEngineeringString());
            if (ingredient.fat != null)
                binding.nutrientInput4.setText(ingredient.fat.toEngineeringString());
            if (ingredient.carb != null)
                binding.nutrientInput3.setText(ingredient.carb.toEngineeringString());
            if (ingredient.saturatedFat != null)
                binding.nutrientInput5.setText(ingredient.saturatedFat.toEngineeringString());
            if (ingredient.cholesterol != null)
                binding.nutrientInput8.setText(ingredient.cholesterol.toEngineeringString());
            if (ingredient.sugar != null)
                binding.nutrientInput12.setText(ingredient.sugar.toEngineeringString());
            if (ingredient.vitaminA != null)
                binding.nutrientInput13.setText(ingredient.vitaminA.toEngineeringString());
            if (ingredient.potassium != null)
                binding.nutrientInput10.setText(ingredient.potassium.toEngineeringString());
            if (ingredient.fiber != null)
                binding.nutrientInput11.setText(ingredient.fiber.toEngineeringString());
            if (ingredient.transFat != null)
                binding.nutrientInput6.setText(ingredient.transFat.toEngineeringString());
        }
        // The detail section starts hidden on every launch, the pre-filled one included; the
        // checkbox handler attached next receives this activity.
        binding.detailLayout.setVisibility(View.GONE);
        // Obtained through the activity's ViewModelProvider, so the same instance is returned
        // after a configuration change recreates the activity.
        viewModel = new ViewModelProvider(this).get(MealLogViewModel.class);
        binding.optionCheckBox.setOnCheckedChangeListener(new CheckedChangeHandler(this, 2));
        // Calories, in input 2, is the only field built with "9999.9"; every other field gets
        // "999.9". LengthFilter(6) stops any entry past six characters, which "9999.9" exactly
        // fills. setFilters replaces the field's whole filter array, so both filters must be
        // listed together.
        binding.nutrientInput2.setFilters(new InputFilter[]{new RangeInputFilter("9999.9"), 
                        new InputFilter.LengthFilter(6)});
        binding.nutrientInput5.setFilters(new InputFilter[]{new RangeInputFilter("999.9"), 
                        new InputFilter.LengthFilter(6)});
        binding.nutrientInput1.setFilters(new InputFilter[]{new RangeInputFilter("999.9"), 
                        new InputFilter.LengthFilter(6)});
        binding.nutrientInput3.setFilters(new InputFilter[]{new RangeInputFilter("999.9"), 
                        new InputFilter.LengthFilter(6)});
        binding.nutrientInput4.setFilters(new InputFilter[]{new RangeInputFilter("999.9"), 
                        new InputFilter.LengthFilter(6)});
        binding.nutrientInput6.setFilters(new InputFilter[]{new RangeInputFilter("999.9"), 
                        new InputFilter.LengthFilter(6)});
        binding.nutrientInput13.setFilters(new InputFilter[]{new RangeInputFilter("999.9"), 
                        new InputFilter.LengthFilter(6)});
        binding.nutrientInput10.setFilters(new InputFilter[]{new RangeInputFilter("999.9"), 
                        new InputFilter.LengthFilter(6)});
        binding.nutrientInput12.setFilters(new InputFilter[]{new RangeInputFilter("999.9"), 
                        new InputFilter.LengthFilter(6)});
        binding.nutrientInput11.setFilters(new InputFilter[]{new RangeInputFilter("999.9"), 
                        new InputFilter.LengthFilter(6)});
        binding.nutrientInput8.setFilters(new InputFilter[]{new RangeInputFilter("999.9"), 
                        new InputFilter.LengthFilter(6)});
        binding.nutrientInput9.setFilters(new InputFilter[]{new RangeInputFilter("999.9"), 
                        new InputFilter.LengthFilter(6)});
        binding.nutrientInput14.setFilters(new InputFilter[]{new RangeInputFilter("999.9"), 
                        new InputFilter.LengthFilter(6)});
        binding.nutrientInput15.setFilters(new InputFilter[]{new RangeInputFilter("999.9"), 
                        new InputFilter.LengthFilter(6)});
        binding.nutrientInput7.setFilters(new InputFilter[]{new RangeInputFilter("999.9"), 
                        new InputFilter.LengthFilter(6)});
        // Both action texts share one listener class and are told apart only by the second
        // argument, 0 here and 1 for the secondary text.
        binding.primaryActionText.setOnClickListener(new SaveFoodClickListener(this, 0));
        binding.secondaryActionText.setOnClickListener(new SaveFoodClickListener(this, 1));
        // The banner is hidden before any request, and nothing in this method shows it again.
        binding.adView.setVisibility(View.GONE);
        // All three conditions must hold before an ad is requested; adHelper.D() and adHelper.s()
        // are checked first, so remote config is read only when both pass.
        if (adHelper.D() && adHelper.s() && FirebaseRemoteConfig.getInstance().getBoolean("banner"))
        {
            AdRequest adRequest = new AdRequest(
                            new AdRequest.Builder());
            // The request comes from a fresh Builder with nothing added to it.
            binding.adView.loadAd(adRequest);
            binding.adView.setAdListener(new AdController(14, this));
        }
        
        // Global layout callbacks fire on every layout pass of the window's view tree, which with
        // ADJUST_RESIZE includes the keyboard opening and closing; the listener gets the decor
        // view and is not removed in this class.
        final View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(
                        new KeyboardVisibilityListener(this, decorView));

    }
    
    @Override
    public final boolean onOptionsItemSelected(final MenuItem item)
    {
        // Only the home item is handled here. It is treated as a back press and reported as
        // consumed; every other item goes to the superclass.
        if (item.getItemId() != android.R.id.home)
        {
            return super.onOptionsItemSelected(item);
        }
        // This class has no onBackPressed override, so the home item gets the standard back
        // handling, which finishes the activity when nothing else consumes the press.
        this.onBackPressed();
        return true;
    }
    
}
