/*
 * Implements both a LiveData Observer and an Rx Consumer, and accept just forwards to onChanged.
 * The same branch therefore runs whether the value comes from LiveData or from a stream. host is
 * cast to the type its kind expects, so the kind and host passed in must match. A kind outside 1
 * to 6 falls into the purchase branch.
 */
package app.food.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.talnotec.hiphop.hiphopworkout.activity.ui.food.FoodDetailActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.food.LearnMoreActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.food.MyFoodActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.home.HomeFragment;
import com.talnotec.hiphop.hiphopworkout.activity.ui.language.LanguageFirstOpenActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.main.FitnessActivity;
import com.talnotec.hiphop.hiphopworkout.admodule.AppOpenManager;

import java.util.List;

import ads.AdManager;
import app.model.DayTotals;
import app.ui.adapter.ItemAdapter;
import io.reactivex.functions.Consumer;

/**
 * One observer/consumer for several screens, picked by kind: 1 FoodSearchFragment (a food loaded by
 * id opens its detail), 2 LearnMoreActivity (the day's totals fill the nutrient rows), 3
 * MyFoodActivity (custom foods), 4 MyFoodAdapter (favourite meals), 5 HomeFragment (today's
 * calories), 6 LanguageFirstOpenActivity (native ad), 7 FitnessActivity (remove-ads purchase).
 */
public final class ResultCallback implements Observer<Object>, Consumer<Object> {
    public final int kind;
    public final Object host;

    public ResultCallback(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void accept(Object value) {
        onChanged(value);
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 1: {
                // Same route as a favourite row: the detail screen opens with OPTION 2 and answers
                // request 1222.
                Fragment fragment = (Fragment) host;
                // The value is turned into JSON by a new Gson. The request is started from the
                // host's activity, so the activity, not the fragment, receives request 1222.
                Intent intent = new Intent(fragment.getActivity(), FoodDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("FOOD_ITEM", new Gson().toJson(value));
                bundle.putInt("OPTION", 2);
                intent.putExtras(bundle);
                fragment.getActivity().startActivityForResult(intent, 1222);
                break;
            }
            case 2: {
                LearnMoreActivity activity = (LearnMoreActivity) host;
                DayTotals totals = (DayTotals) value;
                // A day with nothing logged keeps every row at 0.
                if (totals != null) {
                    ItemAdapter adapter = activity.adapter;
                    // Same rows and scales as the food diary's nutrient list.
                    adapter.setValue(0, totals.carbs);
                    adapter.setValue(1, totals.vitaminA);
                    adapter.setValue(2, totals.fiber);
                    adapter.setValue(3, totals.saturatedFat * 9);
                    adapter.setValue(4, totals.sodium * 0.9f);
                    adapter.setValue(5, totals.calcium * 0.13f);
                    adapter.setValue(6, totals.iron * 0.18f);
                    adapter.setValue(7, totals.potassium);
                    adapter.setValue(8, totals.vitaminC);
                }
                break;
            }
            case 3: {
                MyFoodAdapter adapter = ((MyFoodActivity) host).secondAdapter;
                // The list is cleared before adding, so each emission replaces the custom foods,
                // and a null value leaves the list empty.
                adapter.items.clear();
                if (value != null) {
                    adapter.items.addAll((List) value);
                }
                adapter.notifyDataSetChanged();
                break;
            }
            case 4: {
                MyFoodAdapter adapter = (MyFoodAdapter) host;
                // The favourite meals are replaced the same way, written straight into the adapter
                // this callback was built with.
                adapter.items.clear();
                if (value != null) {
                    adapter.items.addAll((List) value);
                }
                adapter.notifyDataSetChanged();
                break;
            }
            case 5: {
                HomeFragment fragment = (HomeFragment) host;
                DayTotals totals = (DayTotals) value;
                // A missing row for today counts as 0, and the format rounds to whole calories, so
                // 1234.6 shows as "1235 Cal".
                float calories = totals != null ? totals.calories : 0f;
                ((TextView) fragment.binding.y).setText(String.format("%.0f Cal", calories));
                break;
            }
            case 6: {
                LanguageFirstOpenActivity activity = (LanguageFirstOpenActivity) host;
                // The language screen's ad frame is shown or hidden by whether an ad object
                // arrived.
                showNativeAd(activity, activity.binding.nativeAdsViewLanguage, value);
                break;
            }
            case 7:
            default: {
                FitnessActivity activity = (FitnessActivity) host;
                Boolean removed = (Boolean) value;
                // Only a completed remove-ads purchase turns ads off; nothing here turns them on.
                if (removed != null && removed) {
                    // commit writes the flag synchronously. adsRemoved updates the running
                    // app-open manager, and invalidateOptionsMenu lets the menu be rebuilt for the
                    // new state.
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.prefs.v;
                    editor.putBoolean("IS_SHOW_ADS", false);
                    editor.commit();
                    AppOpenManager.getInstance().adsRemoved = true;
                    activity.invalidateOptionsMenu();
                }
                break;
            }
        }
    }

    /**
     * A loaded ad is inflated into the frame; no ad (null, e.g. after the holder is cleared) hides
     * the frame.
     */
    public static void showNativeAd(Activity activity, FrameLayout frame, Object nativeAd) {
        // Because of the cast, any non-null value passed here must be a NativeAd.
        if (nativeAd != null) {
            frame.setVisibility(View.VISIBLE);
            AdManager.inflateNativeAd(activity, (com.google.android.gms.ads.nativead.NativeAd) nativeAd, 2131558634, frame);
        } else {
            frame.setVisibility(View.GONE);
        }
    }
}
