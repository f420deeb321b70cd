/*
 * Shows a read-only list of Meal entries built from nested typed-array resources, in a vertical
 * RecyclerView inside a NestedScrollView. onCreate builds that list, observes the meals of the day
 * given by the DATE extra through MealLogViewModel, and may load an interstitial ad. onBackPressed
 * and onResume share the doFinish flag. When an ad is present, back shows the ad first, and the
 * resume that follows the ad closes the screen.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.food;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import views.LearnMoreBinding;
import views.SpacingDecoration;

import model.Meal;

import app.food.callbacks.MealLogViewModel;
import app.food.callbacks.ResultCallback;
import app.listener.AdLoadCallback;
import app.ui.adapter.ItemAdapter;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import com.google.android.gms.ads.AdRequest;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.SettingsHelper;
import androidx.viewbinding.ViewBindings;
import com.talnotec.hiphop.hiphopworkout.R;

import java.util.ArrayList;
import java.util.Locale;

public class LearnMoreActivity extends AppCompatActivity {
    public LearnMoreBinding binding;
    public ArrayList<Meal> items;
    public ItemAdapter adapter;

    public SettingsHelper adsHelper;
    public InterstitialAd interstitialAd;
    /**
     * Set only by onBackPressed when it shows the ad, and cleared again in onResume, so the exit
     * happens once per back press.
     */
    public Boolean doFinish = false;

    public MealLogViewModel viewModel;
    /**
     * Milliseconds-style long from the DATE extra. It is 0 when the extra is missing, and the
     * meals for day 0 are then requested.
     */
    public long date;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void applyOverrideConfiguration(Configuration sourceConfiguration) {
        // Takes every setting from the base context, whose locale was set in attachBaseContext,
        // but keeps the incoming uiMode so the night or day mode survives. A null configuration is
        // passed on unchanged.
        if (sourceConfiguration != null) {
            int uiMode = sourceConfiguration.uiMode;
            sourceConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            sourceConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(sourceConfiguration);
    }

    /**
     * The language comes from ST_LANGUAGE. A value of two or more characters is cut to its first
     * two ("en_US" gives "en"). An empty or one-character value falls back to the device default
     * language.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(newBase);
        String lang = prefs.getString("ST_LANGUAGE", "");
        String language = (lang.isEmpty() || lang.length() < 2) ? Locale.getDefault().getLanguage() : lang.substring(0, 2);
        super.attachBaseContext(com.bumptech.glide.LocaleHelper.wrap(newBase, language));

    }

    @Override
    public final void onBackPressed() {
        // While interstitialAd is null, back leaves at once. Otherwise the ad covers the screen
        // and leaving waits for onResume.
        if (interstitialAd != null) {
            doFinish = true;
            interstitialAd.show(this);

        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View viewRoot = getLayoutInflater().inflate(2131558445, null, false);
        // The layout must contain this RecyclerView. Without it, the NullPointerException names
        // the missing resource instead of failing later inside the binding.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewRoot, 2131362520);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(2131362520)));
        }
        NestedScrollView root = (NestedScrollView) viewRoot;
        binding = new LearnMoreBinding(root, recyclerView);
        setContentView(root);

        adsHelper = SettingsHelper.getInstance(this);
        viewModel = new ViewModelProvider(this).get(MealLogViewModel.class);
        date = getIntent().getLongExtra("DATE", DEFAULT_VALUE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        items = new ArrayList<>();
        // Each entry of learn_list is itself a typed-array resource ID, read as a nine-slot
        // record. Slots 0, 1, 2, 6, 7 and 8 are strings, and slots 3, 4 and 5 are floats.
        TypedArray allData = getResources().obtainTypedArray(R.array.learn_list);
        for (int i = 0; i < allData.length(); i++) {
            int id = allData.getResourceId(i, 0);
            // The inner arrays are read in list order, so the adapter shows the items in the
            // resource's order.
            TypedArray itemData = getResources().obtainTypedArray(id);

            String name = itemData.getString(0);
            String detail = itemData.getString(1);
            String info = itemData.getString(2);
            String mostFood = itemData.getString(6);
            String mostFoodInfo = itemData.getString(7);
            String drink = itemData.getString(8);
            // Slots 3 to 5 map to energy, carbs and protein, and default to 0 when absent. The
            // constructor takes them after the six strings, which does not match their slot order.
            float energy = itemData.getFloat(3, 0);
            float carbs = itemData.getFloat(4, 0);
            float protein = itemData.getFloat(5, 0);
            Meal learnMoreItem = new Meal(name, detail, info, mostFood, mostFoodInfo, drink, energy, carbs, protein);
            // The amount is zeroed because these entries are reference items, not logged portions.
            learnMoreItem.amount = 0.0F;
            items.add(learnMoreItem);
            // Each TypedArray is recycled right after use. allData stays open until the loop ends,
            // because it is read on every pass.
            itemData.recycle();
        }
        allData.recycle();

        adapter = new ItemAdapter(1);
        // The list is assigned before setAdapter, so the first layout pass already sees all items.
        adapter.items = items;
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new SpacingDecoration(this), -1);
        // Turned off so that the outer NestedScrollView handles the scroll instead of the inner
        // list.
        binding.recyclerView.setNestedScrollingEnabled(false);

        // The observer is tied to this activity's lifecycle, so updates stop when the activity is
        // destroyed.
        viewModel.getMealsByDay(date).observe(this, new ResultCallback(2, this));

        // An ad is requested only when both adsHelper.D() and adsHelper.s() return true. Otherwise
        // interstitialAd stays null and back behaves normally.
        if (adsHelper.D()) {
            if (adsHelper.s()) {
                AdRequest.Builder requestConfig = new AdRequest.Builder();
                InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000",
                        new AdRequest(requestConfig),
                        new AdLoadCallback(this, 5));
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Leave the screen when coming back from the ad shown on back press.
        if (doFinish) {
            doFinish = false;
            super.onBackPressed();
        }
    }
}
