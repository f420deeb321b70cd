/*
 * Shows two stacked lists, favorite meals and custom foods, fed by a MealLogViewModel shared with
 * the host activity. onCreate fetches the view model, onCreateView builds the binding, and
 * onViewCreated wires the adapters and observers, so viewModel and binding must exist before
 * onViewCreated runs. Row callbacks arrive through the MealItemListener methods.
 * SelectionClickListener toggles favorite meals into the view model's selectedMeals list and calls
 * removeItems to take them out.
 */
package app.food.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.gson.Gson;
import com.talnotec.hiphop.hiphopworkout.activity.ui.food.FoodDetailActivity;

import java.util.List;

import app.ui.callback.ActivityClickListener;
import databinding.FoodListBinding;
import app.model.FavoriteMealRecord;
import app.food.FoodItem;

public class FoodListFragment extends androidx.fragment.app.Fragment implements MealItemListener {
    public FoodListBinding binding;
    public FoodListAdapter recentAdapter;
    public FoodListAdapter planAdapter;
    public MealLogViewModel viewModel;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            getArguments().getLong("DATE");
            getArguments().getInt("RECIPE");
        }
        // Scoping to the activity gives every fragment that asks for MealLogViewModel through that
        // activity the same instance, so the selected meals are shared.
        viewModel = new ViewModelProvider(getActivity()).get(MealLogViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(2131558545, null, false);
        // resId always holds the id of the view about to be looked up, so when a lookup returns
        // null the exception below names exactly that view.
        int resId = 2131362522;
        RecyclerView favoriteView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362522);
        if (favoriteView != null) {
            resId = 2131362524;
            RecyclerView logView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362524);
            if (logView != null) {
                resId = 2131362741;
                TextView moreBtn = (TextView) ViewBindings.findChildViewById(view, 2131362741);
                if (moreBtn != null) {
                    binding = new FoodListBinding(
                            (NestedScrollView) view,
                            favoriteView,
                            logView,
                            moreBtn
                    );
                    // All three children were found, so the binding is complete and its root
                    // becomes the fragment's view.
                    return (NestedScrollView) view;
                }
            }
        }
        String id = view.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }

    @Override
    public final void onItemAdded(FoodItem item) {
        viewModel.removeMeal(item);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        recentAdapter = new FoodListAdapter(this);
        binding.favoriteMealList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is off so the outer NestedScrollView scrolls both lists as one page
        // instead of each list scrolling on its own.
        binding.favoriteMealList.setNestedScrollingEnabled(false);
        // Index -1 appends the divider after any existing decorations.
        binding.favoriteMealList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL), -1);
        binding.favoriteMealList.setAdapter(recentAdapter);
        planAdapter = new FoodListAdapter((MealItemListener) this);
        binding.customFoodList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.customFoodList.setAdapter(planAdapter);
        binding.customFoodList.setNestedScrollingEnabled(false);
        binding.customFoodList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL), -1);
        // Observing with the view's lifecycle owner drops these observers when the view is
        // destroyed, so a recreated view does not collect duplicates. Both adapters are created
        // above first because ListChangeObserver writes into them: kind 0 feeds recentAdapter and
        // kind 1 feeds planAdapter.
        viewModel.getFavoriteMeals().observe(getViewLifecycleOwner(), new ListChangeObserver(this, 0));
        viewModel.getCustomFoods().observe(getViewLifecycleOwner(), new ListChangeObserver(this, 1));
        binding.moreButton.setOnClickListener(new ActivityClickListener(24, this));
    }

    @Override
    public final void onItemUpdated(FoodItem item) {
        Intent intent = new Intent(getActivity(), FoodDetailActivity.class);
        Bundle extras = new Bundle();
        extras.putString("FOOD_ITEM", new Gson().toJson(item));
        extras.putInt("OPTION", 2);
        intent.putExtras(extras);
        // The activity is started through the host activity, so the activity's onActivityResult
        // receives request code 1222, not this fragment's.
        requireActivity().startActivityForResult(intent, 1222);
    }

    /**
     * Items are matched by getId() value, not identity; an entry meal whose getId() is null throws on
     * equals.
     */
    public final void removeItems(FavoriteMealRecord entry) {
        MealLogViewModel viewModel = this.viewModel;
        List meals = entry.foodList;
        androidx.lifecycle.MutableLiveData selectedMeals = viewModel.selectedMeals;
        // This assumes selectedMeals already holds a list, and the list is edited in place.
        List list = (List) selectedMeals.getValue();
        for (int index = 0; index < meals.size(); index++) {
            FoodItem item = (FoodItem) meals.get(index);
            for (int i = 0; i < list.size(); i++) {
                // Only the first selected item with a matching id is removed per food, and break
                // stops the scan, so the index shift from remove never skips an element. For
                // example, selected [A, B, A] and entry foods [A] leave [B, A].
                if (item.getId().equals(((FoodItem) list.get(i)).getId())) {
                    list.remove(i);
                    break;
                }
            }
        }
        // Setting the same list back is what notifies observers, because the in-place edits alone
        // do not.
        selectedMeals.setValue(list);
    }

    @Override
    public final void onItemRemoved(FoodItem item) {
        viewModel.addMeal(item);
    }
}
