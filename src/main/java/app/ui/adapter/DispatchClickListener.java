/*
 * Every branch reads what it needs at click time rather than at construction. The holder branches
 * take the holder's current adapter position and map it through getPositionInSection to index the
 * plan list, so shifted rows still resolve to the row clicked. Branches 0 and 2 navigate with the
 * chosen WorkoutPlan, 1 opens a store page, 3 hands a FoodItem to the fragment, and the rest runs
 * a Room lookup by id off the main thread and reports back to the fragment.
 */
package app.ui.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.hiphop.hiphopworkout.activity.ExploreDetailActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.home.HomeFragment;
import com.talnotec.hiphop.hiphopworkout.activity.ui.main.FitnessActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.PreviewActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.WeekActivity;

import ads.AdManager;
import app.data.FoodDao;
import app.data.FoodFavoriteCallable;
import app.food.callbacks.FoodListAdapter;
import app.food.callbacks.FoodLoadCallback;
import app.food.callbacks.FoodSearchFragment;
import app.food.callbacks.MealItemListener;
import app.food.callbacks.ResultCallback;
import app.listener.NavigationFinishTask;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import androidx.room.RoomSQLiteQuery;
import home.HomeFragmentListener;
import model.AppItem;
import model.WorkoutPlan;
import app.food.FoodItem;
import food.BaseFood;
import room.SingleQuerySource;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Routes one click to one of five handlers, chosen by kind. Each kind expects its own target and
 * payload types: 0 takes ExploreAdapter with ExploreHolder, 1 takes AppAdapter with AppItem, 2
 * takes LevelAdapter with MediaHolder, 3 takes FoodListAdapter with FoodItem, and any other value
 * takes FoodListAdapter with BaseFood. A mismatched pair throws ClassCastException on click,
 * not at construction.
 */
public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * Row data that the branch casts: a holder for kinds 0 and 2, an item for the others.
     */
    public final Object payload;

    public DispatchClickListener(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ExploreAdapter adapter = (ExploreAdapter) this.target;
                adapter.getClass();
                // Converts the list-wide position into an index inside the section before reading
                // plans.
                int position = ((ExploreHolder) payload).getAdapterPosition();
                ExploreDetailActivity activity = adapter.activity;
                int index = activity.detailAdapter.getPositionInSection(position);
                WorkoutPlan plan = (WorkoutPlan) adapter.plans.get(index);
                int type = plan.type;
                // Type 1 opens the week view, type 2 opens the preview at DAY_NUMBER 0, and any
                // other type ignores the click.
                if (type == 1) {
                    Intent intent = new Intent(activity, WeekActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("PLAN", plan);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                } else if (type == 2) {
                    Intent intent = new Intent(activity, PreviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("PLAN", plan);
                    bundle.putInt("DAY_NUMBER", 0);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
                break;
            }
            case 1: {
                ItemAdapter adapter = (ItemAdapter) this.target;
                adapter.getClass();
                String packageName = ((AppItem) payload).getPackageName();
                Uri uri = Uri.parse("market://details?id=" + packageName);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store screen out of the back stack, and MULTIPLE_TASK lets
                // it open in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    adapter.context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // When no app handles the market: scheme, the store's web page is opened
                    // instead; a failure here is not caught.
                    adapter.context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                }
                break;
            }
            case 2: {
                LevelAdapter adapter = (LevelAdapter) this.target;
                HomeFragment fragment = adapter.fragment;
                int position = ((MediaHolder) payload).getAdapterPosition();
                HomeFragmentListener listener = fragment.listener;
                // Without a listener the click does nothing, and no analytics event is logged.
                if (listener != null) {
                    int index = fragment.adapter.getPositionInSection(position);
                    WorkoutPlan plan = (WorkoutPlan) adapter.levels.get(index);
                    // The listener is cast to FitnessActivity; any other implementation throws
                    // ClassCastException.
                    FitnessActivity activity = (FitnessActivity) listener;
                    // The plan is stored on the activity before branching, so it is set whichever
                    // path continues the navigation.
                    activity.plan = plan;
                    Bundle bundle = new Bundle();
                    bundle.putInt("ProgramId", plan.id);
                    bundle.putString("ProgramName", plan.name);
                    FirebaseAnalytics.getInstance(activity).logEvent("scr_home_click_program", bundle);
                    // An interstitial is shown only when the preferences allow ads and the
                    // inter_home remote flag is true; otherwise the plan launches at once.
                    if (activity.prefs.shouldShowAds() && FirebaseRemoteConfig.getInstance().getBoolean("inter_home")) {
                        AdManager.getInstance().showInterstitial(activity, new NavigationFinishTask(activity, 4));
                    } else {
                        activity.launchPlan();
                    }
                }
                break;
            }
            case 3:
                ((MealItemListener) ((FoodListAdapter) this.target).fragment).onItemUpdated((FoodItem) payload);
                break;
            default: {
                FoodListAdapter adapter = (FoodListAdapter) this.target;
                adapter.getClass();
                long id = ((BaseFood) payload).getId();
                FoodSearchFragment fragment = (FoodSearchFragment) adapter.fragment;
                FoodDao dao = (FoodDao) fragment.viewModel.repository.dao;
                dao.getClass();
                // The argument count 1 matches the single placeholder, and bindLong fills it at
                // 1-based index 1.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from Food where id =?", 1);
                query.bindLong(1, id);
                FoodFavoriteCallable callable = new FoodFavoriteCallable(dao, query, 2);
                SingleQuerySource config = new SingleQuerySource(callable);
                Single<Object> source = Single.create(config);
                Scheduler scheduler = AndroidSchedulers.mainThread();
                // Builds the Food lookup for this id as an asynchronous task using Schedulers.io().
                Single<Object> task = source.observeOn(scheduler).subscribeOn(Schedulers.io());
                // With two arguments, Single.subscribe passes the success value to the first
                // callback and any error to the second, and observeOn delivers both on the main
                // thread.
                ResultCallback resultCallback = new ResultCallback(1, fragment);
                FoodLoadCallback loadCallback = new FoodLoadCallback(fragment, id, 0);
                // Results reach both ResultCallback and FoodLoadCallback through one
                // subscription, and the latter also receives the id.
                task.subscribe(resultCallback, loadCallback);
                break;
            }
        }
    }
}
