package com.talnotec.hiphop.hiphopworkout.activity.ui.food;

import bindings.UserFirstSetupBinding;

import app.food.FoodItem;

import app.model.FavoriteMealRecord;
import app.model.MealRecord;

import app.food.callbacks.DialogActionListener;
import app.food.callbacks.DialogClickListener;
import app.food.callbacks.MealActionClickListener;
import app.food.callbacks.MealLogViewModel;
import app.food.callbacks.MealResultCallback;
import app.planner.ItemAdapter;
import views.SpacingDecoration;
import dialog.AlertDialogBuilder;
import androidx.appcompat.app.AppCompatActivity;
import alert.AlertParams;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.B1_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.talnotec.hiphop.hiphopworkout.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import prefs.PrefsHelper;

/**
 * Edits a list of foods, either for a logged meal (MEAL extra) or, with OPTION 3, for a favorite
 * meal record (EDIT_MEAL extra). The working list is viewModel.selectedMeals.
 */
@SuppressLint("NonConstantResourceId")
public class LogMealActivity extends AppCompatActivity {

    public ItemAdapter adapter;
    public MealLogViewModel viewModel;
    public MealRecord meal;
    public FavoriteMealRecord editMeal;
    /**
     * OPTION extra from the launching intent. 3 selects edit mode and anything else the meal-log
     * mode. It stays 0 when there are no extras.
     */
    public int option = 0;
    public String[] mealNames;

    public float totalCalories = 0;
    public float totalCarbs = 0;
    public float totalProtein = 0;
    public float totalFat = 0;

    public UserFirstSetupBinding viewHolder;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set by every applied result. While true, back press asks before leaving.
     */
    public boolean hasChanges = false;
    /**
     * Row position that results for request 1111 replace or remove.
     */
    public int selectedIndex;

    /**
     * Confirms before deleting one food. Cancel only closes the dialog, and Delete hands the item
     * to DialogActionListener mode 1.
     */
    public final void showDeleteDialog(FoodItem item) {
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        AlertParams params = builder.params;
        params.title = params.context.getText(R.string.Do_delete);
        builder.setNegativeButton(getString(R.string.dialog_cancel_btn), null);
        builder.setPositiveButton(getString(R.string.delete), new DialogActionListener(this, item, 1));
        builder.show();
    }

    @Override
    public final void applyOverrideConfiguration(Configuration sourceConfiguration) {
        if (sourceConfiguration != null) {
            int uiMode = sourceConfiguration.uiMode;
            sourceConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            sourceConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(sourceConfiguration);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        SharedPreferences prefs = PrefsHelper.getPrefs(newBase);
        String lang = prefs.getString("ST_LANGUAGE", "");
        String lang2 = (lang.isEmpty() || lang.length() < 2) ? Locale.getDefault().getLanguage() : lang.substring(0, 2);
        super.attachBaseContext(com.bumptech.glide.f_2.m(newBase, lang2));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are applied. Any other result leaves the list and hasChanges
        // untouched.
        if (resultCode == RESULT_OK) {
            // 1212 is the FoodSearchActivity request started from the add menu item.
            if (requestCode == 1212) {
                String meals = data.getExtras().getString("FOOD_LIST");
                java.util.List<FoodItem> listFoods = new Gson().fromJson(meals, (new FoodItemListResultToken()).b);
                // A null or empty list leaves the selection and hasChanges as they are.
                if (listFoods != null && listFoods.size() > 0) {

                    MutableLiveData<java.util.List<FoodItem>> selectedMeals = viewModel.selectedMeals;
                    java.util.List<FoodItem> meals2 = selectedMeals.getValue();
                    // A food is added only if no selected food has the same name (exact,
                    // case-sensitive match). Added items join the compared list, so repeats within
                    // the result are dropped too. For example, selected [Rice, Egg] plus [Egg,
                    // Milk, Milk] gives [Rice, Egg, Milk].
                    for (int i = 0; i < listFoods.size(); i++) {
                        FoodItem foodItem = listFoods.get(i);
                        boolean isExist = false;
                        for (int j = 0; j < meals2.size(); j++) {
                            FoodItem item = meals2.get(j);
                            if (foodItem.getName().equals(item.getName())) {
                                isExist = true;
                                break;
                            }
                        }

                        if (!isExist) meals2.add(foodItem);
                    }

                    selectedMeals.setValue(new ArrayList<>());
                    selectedMeals.setValue(meals2);
                    hasChanges = true;
                }
            }
            if (requestCode == 1111) {
                Bundle bundle = data.getExtras();
                int option = bundle.getInt("OPTION");
                // OPTION 4 replaces the row at selectedIndex with the returned FOOD_ITEM. OPTION 1
                // removes that row only when the index is still within the list. Other values
                // change nothing.
                if (option == 4) {
                    String meal = bundle.getString("FOOD_ITEM");
                    FoodItem item = new Gson().fromJson(meal, (new FoodItemOptionToken()).b);

                    int index = selectedIndex;
                    MutableLiveData<java.util.List<FoodItem>> selectedMeals = viewModel.selectedMeals;
                    java.util.List<FoodItem> meals2 = selectedMeals.getValue();
                    meals2.set(index, item);

                    selectedMeals.setValue(meals2);
                    hasChanges = true;
                } else if (option == 1) {
                    int index = selectedIndex;
                    MutableLiveData<java.util.List<FoodItem>> selectedMeals = viewModel.selectedMeals;
                    java.util.List<FoodItem> meals2 = selectedMeals.getValue();
                    if (index < meals2.size())
                        meals2.remove(index);
                    selectedMeals.setValue(meals2);
                    hasChanges = true;
                }
            }
        }
    }

    /**
     * With unsaved changes the user is asked first. Cancel stays on the screen, save_result goes
     * to DialogClickListener mode 0, and exit goes to mode 1.
     */
    @Override
    public final void onBackPressed() {
        if (hasChanges) {
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            String title = getString(R.string.wanna_save_result);
            AlertParams params = builder.params;
            params.title = title;
            builder.setNegativeButton(getString(R.string.dialog_cancel_btn), null);
            builder.setPositiveButton(getString(R.string.save_result), new DialogClickListener(this, 0));
            params.neutralButtonText = getString(R.string.exit);
            params.neutralButtonListener = new DialogClickListener(this, 1);
            builder.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View viewRoot = getLayoutInflater().inflate(R.layout.activity_log_meal, null, false);
        // i always holds the ID being looked up, so the throw at the end names the first view
        // missing from the layout.
        int i = R.id.btnNegative;
        Button btnNegative = (Button) B1_2.q(viewRoot, i);
        if (btnNegative != null) {
            i = R.id.btnPositive;
            Button btnPositive = (Button) B1_2.q(viewRoot, i);
            if (btnPositive != null) {
                i = R.id.editLayout;
                LinearLayout editLayout = (LinearLayout) B1_2.q(viewRoot, i);
                if (editLayout != null) {
                    i = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) B1_2.q(viewRoot, i);
                    if (recyclerView != null) {
                        i = R.id.save_favorite;
                        TextView saveFavorite = (TextView) B1_2.q(viewRoot, i);
                        if (saveFavorite != null) {
                            i = R.id.summary_val;
                            TextView summary = (TextView) B1_2.q(viewRoot, i);
                            if (summary != null) {
                                i = R.id.summary_weight;
                                TextView summaryWeight = (TextView) B1_2.q(viewRoot, i);
                                if (summaryWeight != null) {
                                    i = R.id.text_delete;
                                    TextView textDelete = (TextView) B1_2.q(viewRoot, i);
                                    if (textDelete != null) {
                                        i = R.id.txtTitle;
                                        TextView txtTitle = (TextView) B1_2.q(viewRoot, i);
                                        if (txtTitle != null) {
                                            RelativeLayout root = (RelativeLayout) viewRoot;
                                            // The binding's generic slots map to this layout:
                                            // firstButton is btnNegative, secondButton is
                                            // btnPositive, timeView is txtTitle, favoriteView is
                                            // save_favorite and deleteView is text_delete.
                                            UserFirstSetupBinding binding = new UserFirstSetupBinding(0);
                                            binding.firstButton = btnNegative;
                                            binding.secondButton = btnPositive;
                                            binding.editLayout = editLayout;
                                            binding.recyclerView = recyclerView;
                                            binding.favoriteView = saveFavorite;
                                            binding.summaryView = summary;
                                            binding.summaryWeightView = summaryWeight;
                                            binding.deleteView = textDelete;
                                            binding.timeView = txtTitle;
                                            binding.timeText = txtTitle;
                                            binding.txtCalories = summary;
                                            binding.txtNutrition = summaryWeight;
                                            viewHolder = binding;
                                            setContentView(root);
                                            mealNames = getResources().getStringArray(R.array.mealType);
                                            getResources().getStringArray(R.array.meal_details);

                                            viewModel = new ViewModelProvider(this).get(MealLogViewModel.class);

                                            Bundle bundle = getIntent().getExtras();
                                            // With no extras no mode is set up and no analytics
                                            // event is logged.
                                            if (bundle != null) {
                                                option = bundle.getInt("OPTION", DEFAULT_VALUE);
                                                Bundle analytics_params = new Bundle();
                                                // Edit mode hides the time and both action buttons
                                                // and shows editLayout.
                                                if (option == 3) {
                                                    ((TextView) viewHolder.timeView).setVisibility(View.GONE);
                                                    ((LinearLayout) viewHolder.editLayout).setVisibility(View.VISIBLE);
                                                    ((Button) viewHolder.firstButton).setVisibility(View.GONE);
                                                    ((Button) viewHolder.secondButton).setVisibility(View.GONE);
                                                    String m = bundle.getString("EDIT_MEAL");
                                                    editMeal = new Gson().fromJson(m, (new MealPlanToken()).b);
                                                    setTitle(getString(R.string.edit_meal_plan) + " " + editMeal.name);

                                                    java.util.List<FoodItem> meals = editMeal.foodList;
                                                    MutableLiveData<java.util.List<FoodItem>> selectedMeals = viewModel.selectedMeals;
                                                    java.util.List<FoodItem> foods = selectedMeals.getValue();
                                                    // Foods are appended to whatever selectedMeals
                                                    // already holds, not substituted for it.
                                                    foods.addAll(meals);
                                                    selectedMeals.setValue(foods);
                                                } else {
                                                    ((Button) viewHolder.firstButton).setVisibility(View.VISIBLE);
                                                    ((Button) viewHolder.secondButton).setVisibility(View.VISIBLE);
                                                    ((LinearLayout) viewHolder.editLayout).setVisibility(View.GONE);
                                                    ((TextView) viewHolder.timeView).setVisibility(View.VISIBLE);
                                                    String m = bundle.getString("MEAL");
                                                    meal = new Gson().fromJson(m, (new MealTypeToken()).b);
                                                    // Analytics parameters are filled only in this mode.
                                                    // Edit mode logs the same event with an empty
                                                    // bundle.
                                                    analytics_params.putInt("Meal", meal.mealType);
                                                    analytics_params.putString("time", meal.time);
                                                    analytics_params.putInt("foodSize", meal.foods.size());
                                                    analytics_params.putFloat("Energy", meal.energy);
                                                    // mealType indexes R.array.mealType, so it must be
                                                    // within that array's length.
                                                    setTitle(mealNames[meal.mealType]);

                                                    ((TextView) viewHolder.timeView).setText(meal.time);
                                                    java.util.List<FoodItem> meals = meal.foods;
                                                    MutableLiveData<java.util.List<FoodItem>> selectedMeals = viewModel.selectedMeals;
                                                    java.util.List<FoodItem> foods = selectedMeals.getValue();
                                                    foods.addAll(meals);
                                                    selectedMeals.setValue(foods);
                                                }

                                                FirebaseAnalytics.getInstance(this).logEvent("scr_log_meal", analytics_params);
                                            }


                                            // The adapter starts with an empty list. The five
                                            // clickable views each get MealActionClickListener
                                            // with their own mode, from 0 for btnNegative to 4 for
                                            // text_delete.
                                            adapter = new ItemAdapter();
                                            adapter.host = this;
                                            adapter.data = new ArrayList<>();
                                            ((RecyclerView) viewHolder.recyclerView).setLayoutManager(new LinearLayoutManager(this, 1, false));
                                            ((RecyclerView) viewHolder.recyclerView).addItemDecoration(new SpacingDecoration(this), -1);
                                            ((RecyclerView) viewHolder.recyclerView).setAdapter(adapter);

                                            ((Button) viewHolder.firstButton).setOnClickListener(new MealActionClickListener(this, 0));
                                            ((Button) viewHolder.secondButton).setOnClickListener(new MealActionClickListener(this, 1));
                                            ((TextView) viewHolder.timeView).setOnClickListener(new MealActionClickListener(this, 2));
                                            ((TextView) viewHolder.favoriteView).setOnClickListener(new MealActionClickListener(this, 3));
                                            ((TextView) viewHolder.deleteView).setOnClickListener(new MealActionClickListener(this, 4));

                                            viewModel.selectedMeals.observe(this, new MealResultCallback(this, 4));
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
        // Reached only when a required view lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(i)));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.log_meal, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar home goes through onBackPressed so the save prompt still applies.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (item.getItemId() == R.id.action_add) {
            Intent intent = new Intent(this, FoodSearchActivity.class);
            // The result returns to onActivityResult under request code 1212.
            startActivityForResult(intent, 1212);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
