/*
 * Each edit of the search box calls search, which runs a LIKE query on one background thread and
 * posts the rows back to the main thread for the adapter. searchCount is the stamp shared by the
 * two threads, so only the result of the latest search is shown. The view model comes from the
 * activity, so this tab shares the repository and the meal being built with the other tabs.
 */
package app.food.callbacks;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.hiphop.hiphopworkout.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.data.FoodDao;
import app.data.FoodFavoriteCallable;
import androidx.room.RoomSQLiteQuery;

/**
 * Search tab of the food picker: foods whose name contains the typed text (at most 50, by name).
 * A row opens the food's detail (DispatchClickListener on FoodListAdapter view type 1).
 */
public class FoodSearchFragment extends androidx.fragment.app.Fragment {
    public MealLogViewModel viewModel;
    public FoodListAdapter adapter;
    /**
     * A single worker runs the searches one after another, in the order they were typed.
     */
    public final ExecutorService searchExecutor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Counts searches so only the latest result reaches the list. */
    public int searchCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(MealLogViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_food_search, container, false);
        adapter = new FoodListAdapter();
        adapter.fragment = this;
        adapter.items = new ArrayList();
        adapter.selected = new boolean[0];
        RecyclerView list = view.findViewById(R.id.food_search_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        list.setAdapter(adapter);
        EditText input = view.findViewById(R.id.food_search_input);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Surrounding spaces are dropped, so a box holding only spaces counts as empty and
                // clears the list.
                search(s.toString().trim());
            }
        });
        return view;
    }

    public final void search(String text) {
        // Every call, even an empty one, bumps the stamp, so a pending result from earlier text is
        // dropped: typing "ap" then "app" gives stamps 1 and 2, and the result stamped 1 is never
        // shown.
        final int current = ++searchCount;
        if (text.isEmpty()) {
            adapter.setItems(new ArrayList());
            return;
        }
        final FoodDao dao = viewModel.repository.dao;
        searchExecutor.execute(() -> {
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from Food where name like ? order by name limit 50", 1);
            // Wrapping the text in % makes the match a substring, so "app" finds both "Apple pie"
            // and "Pineapple".
            query.bindString(1, "%" + text + "%");
            List foods = (List) new FoodFavoriteCallable(dao, query, 3).call();
            query.release();
            mainHandler.post(() -> {
                // The adapter is null after onDestroyView, so a result that arrives once the view
                // is gone is dropped.
                if (current == searchCount && adapter != null) {
                    adapter.setItems(foods);
                }
            });
        });
    }

    @Override
    public void onDestroyView() {
        adapter = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // shutdown stops the executor from accepting new searches; a task already queued still
        // runs.
        searchExecutor.shutdown();
        super.onDestroy();
    }
}
