/*
 * Shows two food lists in one scrolling screen: favourite foods, and up to 50 other foods whose
 * brand is not custom. onCreate takes the view model from the host activity, and onCreateView
 * binds the layout. onViewCreated then builds both adapters and attaches Room LiveData queries,
 * whose results reach the adapters through FoodListObserver. The MealItemListener callbacks either
 * forward single items to the shared view model or open FoodDetailActivity for one food.
 */
package app.food.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.gson.Gson;
import com.talnotec.hiphop.hiphopworkout.activity.ui.food.FoodDetailActivity;
import com.talnotec.hiphop.hiphopworkout.utils.RecipeDatabase_Impl;

import app.food.FoodItem;
import app.data.FoodDao;
import app.data.FoodFavoriteCallable;
import app.data.FoodSearchBinding;
import room.BaseRoomDatabase;
import androidx.room.RoomSQLiteQuery;
import decoration.DividerDecoration;

public class FoodPickerFragment extends androidx.fragment.app.Fragment implements MealItemListener {
    public FoodSearchBinding binding;
    public MealLogViewModel viewModel;
    public FoodListAdapter favoritesAdapter;
    public FoodListAdapter mealAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this fragment shares one MealLogViewModel instance with the
        // activity and with anything else that asks the same provider.
        viewModel = new ViewModelProvider(getActivity()).get(MealLogViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both RecyclerViews are required. resId tracks which lookup failed, so the exception names
        // the missing view's resource.
        View view = getLayoutInflater().inflate(2131558540, null, false);
        int resId = 2131362515;
        RecyclerView favoritesList = (RecyclerView) ViewBindings.findChildViewById(view, 2131362515);
        if (favoritesList != null) {
            resId = 2131362516;
            RecyclerView mealList = (RecyclerView) ViewBindings.findChildViewById(view, 2131362516);
            if (mealList != null) {
                // The root view is cast to NestedScrollView, so the layout's top element must be
                // of that type.
                binding = new FoodSearchBinding((NestedScrollView) view, favoritesList, mealList, 12);
                return view;
            }
        }
        String resourceName = view.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * onItemAdded and onItemRemoved hand the item straight to the view model, calling removeMeal
     * and addMeal respectively. The adapters change only through the LiveData observers set up in
     * onViewCreated.
     */
    @Override
    public final void onItemAdded(FoodItem item) {
        viewModel.removeMeal(item);
    }

    /**
     * Relies on binding having been set in onCreateView, which the fragment lifecycle runs before
     * this method.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        ((RecyclerView) binding.favoritesList).setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ((RecyclerView) binding.favoritesList).setNestedScrollingEnabled(false);
        ((RecyclerView) binding.mealList).setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ((RecyclerView) binding.favoritesList).addItemDecoration(new DividerDecoration(getContext()), -1);
        ((RecyclerView) binding.mealList).addItemDecoration(new DividerDecoration(getContext()), -1);
        // The adapters are created before the observers below are attached, because
        // FoodListObserver writes into these fields on the first emission.
        mealAdapter = new FoodListAdapter(this);
        favoritesAdapter = new FoodListAdapter(this);
        ((RecyclerView) binding.mealList).setAdapter(mealAdapter);
        ((RecyclerView) binding.favoritesList).setAdapter(favoritesAdapter);
        FoodDao foodDao = viewModel.repository.dao;
        foodDao.getClass();
        // Both queries watch the "Food" table, so any write to it re-runs them; observers are tied
        // to the view's lifecycle (getViewLifecycleOwner()).
        RoomSQLiteQuery favoritesQuery = RoomSQLiteQuery.acquire("select * from Food where isFavorite = 1", 0);
        BaseRoomDatabase roomDatabase = (RecipeDatabase_Impl) foodDao.database;
        FoodFavoriteCallable favoriteCallable = new FoodFavoriteCallable(foodDao, favoritesQuery, 3);
        roomDatabase.getInvalidationTracker().createLiveData(new String[]{"Food"}, false, favoriteCallable).observe(getViewLifecycleOwner(), new FoodListObserver(this, 0));
        FoodDao foodDao2 = viewModel.repository.dao;
        foodDao2.getClass();
        // Non-favourites are capped at 50 rows. Because 'custom' has no wildcard, the like test
        // excludes only brand names equal to custom, ignoring ASCII case under SQLite's default
        // rules. A null brandName makes the test null, so those rows are left out as well.
        RoomSQLiteQuery othersQuery = RoomSQLiteQuery.acquire("select * from Food where isFavorite = 0  and brandName not like 'custom' Limit 50", 0);
        BaseRoomDatabase roomDatabase2 = (RecipeDatabase_Impl) foodDao2.database;
        FoodFavoriteCallable favoriteCallable2 = new FoodFavoriteCallable(foodDao2, othersQuery, 4);
        // Observer kind 1 sends this list to mealAdapter, while kind 0 above feeds
        // favoritesAdapter.
        roomDatabase2.getInvalidationTracker().createLiveData(new String[]{"Food"}, false, favoriteCallable2).observe(getViewLifecycleOwner(), new FoodListObserver(this, 1));
    }

    @Override
    public final void onItemUpdated(FoodItem item) {
        // Opens FoodDetailActivity with the food as Gson JSON and OPTION 2. It is started from the
        // host activity with request code 1222, so the result reaches the activity's
        // onActivityResult, not this fragment's.
        Intent intent = new Intent(getActivity(), FoodDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("FOOD_ITEM", new Gson().toJson(item));
        bundle.putInt("OPTION", 2);
        intent.putExtras(bundle);
        requireActivity().startActivityForResult(intent, 1222);
    }

    @Override
    public final void onItemRemoved(FoodItem item) {
        viewModel.addMeal(item);
    }
}
