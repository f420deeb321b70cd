/*
 * Loads the app's JSON data from assets and internal storage. readAsset and readAll supply the
 * text, and Gson or org.json turns it into exercises, plans, days and shopping lists. writePlan
 * saves a plan file that loadDays then prefers over the asset. The exercise and plan lists are
 * parsed once and cached behind synchronized getters. Every loader relies on w being a Context, so
 * only instances from the Context constructor can use them; with the view constructor, w is a
 * ConstraintLayout and context() would throw ClassCastException.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Exercise;
import app.model.ExerciseAction;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import model.ProductList;
import model.WorkoutDay;
import model.WorkoutPlan;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The app's plan and asset repository (FitnessApplication.repository): reads asset text, the
 * exercise catalogue, the built-in plans, plan day lists and the shopping lists, and saves edited
 * or custom plans to internal storage, where they take precedence over the bundled file of the
 * same name. w is the Context and x the SettingsHelper. The same class also serves as the
 * home screen's view binding (v = its FrameLayout, w = its ConstraintLayout, x = its
 * RecyclerView), so the fields are Object and callers cast them.
 */
public final class PlanRepository {

    public final Object u;
    public final Object v;
    public final Object w;
    public final Object x;
    public final Object y;

    private ArrayList<Exercise> exercises;
    private HashMap<Integer, WorkoutPlan> plans;

    public PlanRepository(Context context) {
        this.u = null;
        this.v = null;
        this.w = context;
        // x gets the shared SettingsHelper instance; u, v and y stay null in this role.
        this.x = SettingsHelper.getInstance(context);
        this.y = null;
    }

    public PlanRepository(NestedScrollView root, FrameLayout frameLayout, ConstraintLayout constraintLayout,
              RecyclerView recyclerView, TextView textView) {
        this.u = root;
        this.v = frameLayout;
        this.w = constraintLayout;
        this.x = recyclerView;
        this.y = textView;
    }

    private Context context() {
        return (Context) w;
    }

    /** The text of an asset file, or "" when it cannot be read. */
    public String readAsset(String path) {
        try (InputStream in = context().getAssets().open(path)) {
            return readAll(in);
        } catch (IOException e) {
            e.printStackTrace();
            // An unreadable asset yields an empty string. Gson parses that to null and org.json
            // rejects it, so the loaders below end with empty lists.
            return "";
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        // Decoding once, after all chunks are read, keeps a multibyte UTF-8 character intact even
        // when it spans two 4096-byte reads.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** The exercise catalogue; an exercise's id is its position in the list. */
    public synchronized ArrayList<Exercise> getExercises() {
        // Parsed on the first call, then the same list is returned each time, so changes a caller
        // makes to it are seen by every later caller. synchronized keeps two threads from parsing
        // at once.
        if (exercises == null) {
            exercises = new Gson().fromJson(readAsset("plan/exercises.json"), new TypeToken<ArrayList<Exercise>>() {
            }.getType());
            if (exercises == null) {
                exercises = new ArrayList<>();
            }
        }
        return exercises;
    }

    /** The built-in plans by id. */
    public synchronized HashMap<Integer, WorkoutPlan> getWorkoutPlans() {
        if (plans == null) {
            plans = new HashMap<>();
            ArrayList<WorkoutPlan> list = new Gson().fromJson(readAsset("plan/plans.json"), new TypeToken<ArrayList<WorkoutPlan>>() {
            }.getType());
            if (list != null) {
                for (WorkoutPlan plan : list) {
                    // A later plan with the same id replaces an earlier one.
                    plans.put(plan.id, plan);
                }
            }
        }
        return plans;
    }

    /** The days of a plan file: the saved copy if there is one, else the bundled file. */
    public ArrayList<WorkoutDay> loadDays(String planFile) {
        ArrayList<WorkoutDay> days = new ArrayList<>();
        String json;
        File saved = new File(context().getFilesDir(), planFile);
        // A saved file in getFilesDir() is used instead of the asset whenever it exists.
        if (saved.exists()) {
            try (InputStream in = new FileInputStream(saved)) {
                json = readAll(in);
            } catch (IOException e) {
                e.printStackTrace();
                // A read failure on the saved copy returns an empty list; it does not fall back to
                // the asset.
                return days;
            }
        } else {
            json = readAsset("plan/" + planFile);
        }
        // A JSONException stops parsing but keeps the days already added. A day whose exercises
        // fail midway is not added, since add comes after its inner loop.
        try {
            JSONArray dayArray = new JSONArray(json);
            for (int i = 0; i < dayArray.length(); i++) {
                JSONObject dayObject = dayArray.getJSONObject(i);
                WorkoutDay day = new WorkoutDay();
                day.name = dayObject.getString("name");
                // Orders step by 25 per position: the fourth day (i = 3) gets 75.
                day.order = i * 25;
                JSONArray exerciseArray = dayObject.getJSONArray("exercises");
                for (int j = 0; j < exerciseArray.length(); j++) {
                    JSONObject exerciseObject = exerciseArray.getJSONObject(j);
                    day.addAction(new ExerciseAction(exerciseObject.getInt("actionId"), exerciseObject.getInt("time")));
                }
                days.add(day);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return days;
    }

    /** Saves a plan's day list (plan file JSON) to internal storage. */
    public void writePlan(String planFile, String json) {
        // FileOutputStream truncates an existing file, so each call replaces the whole saved plan,
        // and the next loadDays reads it.
        try (FileOutputStream out = new FileOutputStream(new File(context().getFilesDir(), planFile))) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Shopping lists of the diet, one per week: standard (true) or vegetarian (false). */
    public ArrayList<ProductList> getShoppingLists(boolean standard) {
        ArrayList<ProductList> lists = new Gson().fromJson(
                readAsset(standard ? "diet/standard_products.json" : "diet/vegetarian_products.json"),
                new TypeToken<ArrayList<ProductList>>() {
                }.getType());
        // An unreadable asset gives an empty list rather than null.
        return lists != null ? lists : new ArrayList<>();
    }
}
