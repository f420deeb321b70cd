/*
 * Edits the list of foods for one logged meal or, when OPTION is 3, for a saved meal plan. The
 * working list lives in MealLogViewModel.selectedMeals. onCreate binds the layout, seeds
 * selectedMeals from the MEAL or EDIT_MEAL JSON extra, and observes it. The add menu opens
 * FoodSearchActivity, and onActivityResult merges, replaces or removes foods in that same list.
 * Each result-driven change sets hasChanges, which makes back ask whether to save. selectedIndex
 * ties a row to a request 1111 result.
 */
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

import androidx.viewbinding.ViewBindings;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.talnotec.hiphop.hiphopworkout.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.preference.PreferenceManager;

@SuppressLint("NonConstantResourceId")
public class LogMealActivity extends AppCompatActivity {

    public ItemAdapter adapter;
    public MealLogViewModel viewModel;
    /**
     * Filled from the MEAL extra when OPTION is not 3, and null otherwise.
     */
    public MealRecord meal;
    /**
     * Filled from the EDIT_MEAL extra only when OPTION is 3.
     */
    public FavoriteMealRecord editMeal;
    /**
     * Read from the OPTION extra. The value 3 selects plan-editing mode, and any other value,
     * including the default 0, selects meal logging.
     */
    public int option = 0;
    public String[] mealNames;

    public float totalCalories = 0;
    public float totalCarbs = 0;
    public float totalProtein = 0;
    public float totalFat = 0;

    public UserFirstSetupBinding binding;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Becomes true after any add, replace or remove coming back through onActivityResult. It is
     * not reset in this class.
     */
    public boolean hasChanges = false;
    /**
     * Must point at the row that a request 1111 result refers to. Option 4 overwrites that row and
     * option 1 removes it.
     */
    public int selectedIndex;

    /**
     * Only asks for confirmation. Cancel has a null listener, so it just closes the dialog, while
     * the delete button hands the item to DialogActionListener with mode 1.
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
        // Copies the base context's configuration, which carries the chosen locale, while keeping
        // the caller's uiMode. A null configuration passes through unchanged.
        if (sourceConfiguration != null) {
            int uiMode = sourceConfiguration.uiMode;
            sourceConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            sourceConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(sourceConfiguration);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(newBase);
        String lang = prefs.getString("ST_LANGUAGE", "");
        // A stored "pt_BR" gives "pt", and "pt" stays "pt". A value that is empty or one character
        // long, such as "p", falls back to the device language.
        String language = (lang.isEmpty() || lang.length() < 2) ? Locale.getDefault().getLanguage() : lang.substring(0, 2);
        super.attachBaseContext(com.bumptech.glide.LocaleHelper.wrap(newBase, language));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Result of the FoodSearchActivity search started from the add menu. FOOD_LIST holds a
            // JSON List<FoodItem>.
            if (requestCode == 1212) {
                String foodListJson = data.getExtras().getString("FOOD_LIST");
                java.util.List<FoodItem> foundFoods = new Gson().fromJson(foodListJson, (new FoodItemListResultToken()).getType());
                // An empty or null list changes nothing and leaves hasChanges as it was.
                if (foundFoods != null && foundFoods.size() > 0) {

                    MutableLiveData<java.util.List<FoodItem>> selectedMeals = viewModel.selectedMeals;
                    java.util.List<FoodItem> selectedFoods = selectedMeals.getValue();
                    for (int i = 0; i < foundFoods.size(); i++) {
                        FoodItem foodItem = foundFoods.get(i);
                        boolean exists = false;
                        // Duplicates are matched by exact, case-sensitive name. Found items are
                        // appended to selectedFoods as the loop goes, so repeats within foundFoods
                        // are skipped too. For example, selected [Rice] plus found [Rice, Egg,
                        // Egg] gives [Rice, Egg].
                        for (int j = 0; j < selectedFoods.size(); j++) {
                            FoodItem item = selectedFoods.get(j);
                            if (foodItem.getName().equals(item.getName())) {
                                exists = true;
                                break;
                            }
                        }

                        if (!exists) selectedFoods.add(foodItem);
                    }

                    // The list above was changed in place. Observers first get an empty list and
                    // then the same, now merged, list instance.
                    selectedMeals.setValue(new ArrayList<>());
                    selectedMeals.setValue(selectedFoods);
                    hasChanges = true;
                }
            }
            // Both results of request 1111 act on selectedIndex. OPTION 4 supplies an edited
            // FoodItem as JSON, and OPTION 1 asks for that row to be removed.
            if (requestCode == 1111) {
                Bundle bundle = data.getExtras();
                int option = bundle.getInt("OPTION");
                // This local option shadows the field of the same name and holds only the result's
                // choice.
                if (option == 4) {
                    String foodItemJson = bundle.getString("FOOD_ITEM");
                    FoodItem item = new Gson().fromJson(foodItemJson, (new FoodItemOptionToken()).getType());

                    int index = selectedIndex;
                    MutableLiveData<java.util.List<FoodItem>> selectedMeals = viewModel.selectedMeals;
                    java.util.List<FoodItem> selectedFoods = selectedMeals.getValue();
                    selectedFoods.set(index, item);

                    selectedMeals.setValue(selectedFoods);
                    hasChanges = true;
                } else if (option == 1) {
                    int index = selectedIndex;
                    MutableLiveData<java.util.List<FoodItem>> selectedMeals = viewModel.selectedMeals;
                    java.util.List<FoodItem> selectedFoods = selectedMeals.getValue();
                    // Removal happens only when index is below the list size. With 3 items and
                    // index 3, nothing is removed, but observers are still notified and hasChanges
                    // is still set.
                    if (index < selectedFoods.size())
                        selectedFoods.remove(index);
                    selectedMeals.setValue(selectedFoods);
                    hasChanges = true;
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Unsaved changes open a three-way dialog: cancel stays, save uses DialogClickListener
        // mode 0, and the neutral exit button uses mode 1. Without changes, back leaves at once.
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
        // viewId always holds the ID being looked up, so the throw at the end names the first view
        // missing from the layout.
        int viewId = R.id.btnNegative;
        Button btnNegative = (Button) ViewBindings.findChildViewById(viewRoot, viewId);
        if (btnNegative != null) {
            viewId = R.id.btnPositive;
            Button btnPositive = (Button) ViewBindings.findChildViewById(viewRoot, viewId);
            if (btnPositive != null) {
                viewId = R.id.editLayout;
                LinearLayout editLayout = (LinearLayout) ViewBindings.findChildViewById(viewRoot, viewId);
                if (editLayout != null) {
                    viewId = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewRoot, viewId);
                    if (recyclerView != null) {
                        viewId = R.id.save_favorite;
                        TextView saveFavorite = (TextView) ViewBindings.findChildViewById(viewRoot, viewId);
                        if (saveFavorite != null) {
                            viewId = R.id.summary_val;
                            TextView summary = (TextView) ViewBindings.findChildViewById(viewRoot, viewId);
                            if (summary != null) {
                                viewId = R.id.summary_weight;
                                TextView summaryWeight = (TextView) ViewBindings.findChildViewById(viewRoot, viewId);
                                if (summaryWeight != null) {
                                    viewId = R.id.text_delete;
                                    TextView textDelete = (TextView) ViewBindings.findChildViewById(viewRoot, viewId);
                                    if (textDelete != null) {
                                        viewId = R.id.txtTitle;
                                        TextView txtTitle = (TextView) ViewBindings.findChildViewById(viewRoot, viewId);

                                        if (txtTitle != null) {
                                            RelativeLayout root = (RelativeLayout) viewRoot;
                                            // The binding is filled field by field. firstButton
                                            // and secondButton are the negative and positive
                                            // buttons, and timeView is the title text.
                                            UserFirstSetupBinding layoutBinding = new UserFirstSetupBinding(0);
                                            layoutBinding.firstButton = btnNegative;
                                            layoutBinding.secondButton = btnPositive;
                                            layoutBinding.editLayout = editLayout;
                                            layoutBinding.recyclerView = recyclerView;
                                            layoutBinding.favoriteView = saveFavorite;
                                            layoutBinding.summaryView = summary;
                                            layoutBinding.summaryWeightView = summaryWeight;
                                            layoutBinding.deleteView = textDelete;
                                            layoutBinding.timeView = txtTitle;
                                            binding = layoutBinding;
                                            setContentView(root);
                                            // mealNames is indexed by meal.mealType below, so
                                            // every mealType must be a valid index into the
                                            // mealType array.
                                            mealNames = getResources().getStringArray(R.array.mealType);
                                            getResources().getStringArray(R.array.meal_details);

                                            viewModel = new ViewModelProvider(this).get(MealLogViewModel.class);

                                            Bundle bundle = getIntent().getExtras();
                                            // Without extras, no meal is loaded, no analytics
                                            // event is sent, and selectedMeals keeps whatever the
                                            // view model already holds.
                                            if (bundle != null) {
                                                option = bundle.getInt("OPTION", DEFAULT_VALUE);
                                                Bundle analyticsParams = new Bundle();
                                                // Plan-editing mode shows the edit controls and
                                                // hides the time and both action buttons. Its
                                                // analytics bundle stays empty.
                                                if (option == 3) {
                                                    binding.timeView.setVisibility(View.GONE);
                                                    binding.editLayout.setVisibility(View.VISIBLE);
                                                    binding.firstButton.setVisibility(View.GONE);
                                                    binding.secondButton.setVisibility(View.GONE);
                                                    String editMealJson = bundle.getString("EDIT_MEAL");
                                                    editMeal = new Gson().fromJson(editMealJson, (new MealPlanToken()).getType());
                                                    setTitle(getString(R.string.edit_meal_plan) + " " + editMeal.name);

                                                    java.util.List<FoodItem> meals = editMeal.foodList;
                                                    MutableLiveData<java.util.List<FoodItem>> selectedMeals = viewModel.selectedMeals;
                                                    // selectedMeals must already hold a mutable list.
                                                    // The foods are appended to it, so a list retained
                                                    // by the view model across recreation would receive
                                                    // them a second time.
                                                    java.util.List<FoodItem> foods = selectedMeals.getValue();
                                                    foods.addAll(meals);
                                                    selectedMeals.setValue(foods);
                                                } else {
                                                    binding.firstButton.setVisibility(View.VISIBLE);
                                                    binding.secondButton.setVisibility(View.VISIBLE);
                                                    binding.editLayout.setVisibility(View.GONE);
                                                    binding.timeView.setVisibility(View.VISIBLE);
                                                    String mealJson = bundle.getString("MEAL");
                                                    meal = new Gson().fromJson(mealJson, (new MealTypeToken()).getType());
                                                    analyticsParams.putInt("Meal", meal.mealType);
                                                    analyticsParams.putString("time", meal.time);
                                                    analyticsParams.putInt("foodSize", meal.foods.size());
                                                    analyticsParams.putFloat("Energy", meal.energy);
                                                    // Sets the screen title from the meal type name. The
                                                    // time text is set just below and shown because the
                                                    // time view is made visible in this mode.
                                                    setTitle(mealNames[meal.mealType]);

                                                    binding.timeView.setText(meal.time);
                                                    java.util.List<FoodItem> meals = meal.foods;
                                                    MutableLiveData<java.util.List<FoodItem>> selectedMeals = viewModel.selectedMeals;
                                                    java.util.List<FoodItem> foods = selectedMeals.getValue();
                                                    foods.addAll(meals);
                                                    selectedMeals.setValue(foods);
                                                }

                                                FirebaseAnalytics.getInstance(this).logEvent("scr_log_meal", analyticsParams);
                                            }


                                            // The adapter starts with an empty list. Its rows come
                                            // from the selectedMeals observer registered at the
                                            // end of onCreate.
                                            adapter = new ItemAdapter();
                                            adapter.host = this;
                                            adapter.data = new ArrayList<>();
                                            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                                            binding.recyclerView.addItemDecoration(new SpacingDecoration(this), -1);
                                            binding.recyclerView.setAdapter(adapter);

                                            // A single listener class serves all five controls.
                                            // The second argument picks the action: 0 for the
                                            // negative button, 1 for the positive button, 2 for
                                            // the time, 3 for the favorite and 4 for delete.
                                            binding.firstButton.setOnClickListener(new MealActionClickListener(this, 0));
                                            binding.secondButton.setOnClickListener(new MealActionClickListener(this, 1));
                                            binding.timeView.setOnClickListener(new MealActionClickListener(this, 2));
                                            binding.favoriteView.setOnClickListener(new MealActionClickListener(this, 3));
                                            binding.deleteView
.setOnClickListener(new MealActionClickListener(this, 4));

                                            // Registered after selectedMeals was seeded. LiveData
                                            // hands the latest value to a new active observer, so
                                            // the preloaded foods still reach the list.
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
        throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(viewId)));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.log_meal, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed, so it also gets the save prompt when
        // there are unsaved changes.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (item.getItemId() == R.id.action_add) {
            // The request code 1212 must match the branch in onActivityResult that merges
            // FOOD_LIST.
            Intent intent = new Intent(this, FoodSearchActivity.class);
            startActivityForResult(intent, 1212);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
