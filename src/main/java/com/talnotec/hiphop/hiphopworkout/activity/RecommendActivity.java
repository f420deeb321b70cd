/*
 * Shows other apps from a bundled JSON catalogue in a single-column list. onCreate inflates the
 * layout and throws if the RecyclerView is missing. It then builds an ItemAdapter over an empty
 * list and turns each catalogue entry into an AppItem, dropping the entry whose appId equals this
 * package name. Finally it copies the result into the adapter's list and attaches the adapter to
 * the RecyclerView.
 */
package com.talnotec.hiphop.hiphopworkout.activity;

import app.ui.adapter.ItemAdapter;

import model.AppItem;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.PlanRepository;
import androidx.viewbinding.ViewBindings;
import com.talnotec.hiphop.hiphopworkout.FitnessApplication;
import com.talnotec.hiphop.hiphopworkout.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendActivity extends AppCompatActivity {

    public ItemAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root is later cast to LinearLayout, so the layout's root
        // must be that type.
        View view = getLayoutInflater().inflate(R.layout.activity_recommend, null, false);
        int viewId = R.id.rcView;
        RecyclerView rcView = (RecyclerView) ViewBindings.findChildViewById(view, viewId);
        if (rcView == null) {
            String resourceName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

        }
        LinearLayout linearLayout = (LinearLayout) view;
        setContentView(linearLayout);
        ItemAdapter itemAdapter = new ItemAdapter(0);
        itemAdapter.items = new ArrayList<>();
        adapter = itemAdapter;
        PlanRepository repository = ((FitnessApplication) getApplicationContext()).repository;
        // Apps listed in the bundled catalogue, except this app itself
        ArrayList<AppItem> apps = new ArrayList<>();
        try {
            // The returned text must be a JSON array of objects; if it is not, JSONException skips
            // straight to the catch and the list stays empty.
            String json = repository.readAsset("ads/all_new_app.json");
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                // Each entry needs all five keys. A missing key throws JSONException, which ends
                // the loop, so entries before it are kept and the rest are dropped.
                JSONObject jsonObject = array.getJSONObject(i);
                AppItem item = new AppItem();
                item.setAppName(jsonObject.getString("appName"));
                item.setAppId(jsonObject.getString("appId"));
                item.setIcon(jsonObject.getString("icon"));
                item.setDescriptions(jsonObject.getString("descriptions"));
                item.setPromotion(jsonObject.getString("promotion"));
                if (!item.getAppId().equals(((Context) repository.w).getPackageName())) {
                    apps.add(item);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ArrayList items = itemAdapter.items;
        items.clear();
        items.addAll(apps);
        itemAdapter.notifyDataSetChanged();
        RecyclerView recyclerView = findViewById(R.id.rcView);
        // A grid with a span of 1 lays the items out as one column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(adapter);
    }
}
