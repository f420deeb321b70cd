/*
 * Loads up to three app open ads from three ad unit ids and shows one of them, behind a "Welcome
 * Back!" progress HUD, when the lifecycle ON_START event reaches onStart. The activity callbacks
 * keep currentActivity up to date, and onStart and showLoadingDialog read it; every activity
 * resume also calls loadAd. The three AppOpenAd fields act as cache slots: loadAd starts requests
 * only while all three are null, and onStart picks the first non-null slot in the order primary,
 * secondary, tertiary. The flags adsRemoved, appResumeEnabled and skipNextResume, plus the class
 * list disabledActivities, decide whether a start shows anything.
 */
package com.talnotec.hiphop.hiphopworkout.admodule;

import app.listener.AdEventCallback;

import ads.AppOpenLoadTask;
import ads.AppOpenLoadCallback;

import com.kaopiz.kprogresshud.KProgressHUD;


import com.google.android.gms.ads.AdRequest;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.talnotec.hiphop.hiphopworkout.FitnessApplication;

import java.util.ArrayList;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public Activity currentActivity;
    public FitnessApplication application;

    // ====================================================================================
    // Fields
    // ====================================================================================

    public AppOpenLoadCallback adUnitThreeCallback, adUnitOneCallback, adUnitTwoCallback;

    /**
     * Cache slots: a null slot holds no ad, and a show is possible only while at least one slot is
     * non-null.
     */
    public AppOpenAd tertiaryAd = null;

    public AppOpenAd secondaryAd = null;

    public AppOpenAd primaryAd = null;

    /**
     * Static, so it is shared across instances; onStart does not start a second show while this is
     * true.
     */
    public static boolean isShowingAd = false;

    public KProgressHUD loadingDialog = null;

    /**
     * skipNextResume is a one-shot flag that onStart clears when it uses it. appResumeEnabled set
     * to false blocks every show, and adsRemoved blocks both shows and loads.
     */
    public boolean skipNextResume = false, appResumeEnabled = true, adsRemoved = false;

    public String adUnitIdOne = "";
    public String adUnitIdTwo = "";
    public String adUnitIdThree = "";

    /**
     * Matched by exact class through contains, so subclasses of a listed activity still get ads;
     * adding the same class twice stores it twice.
     */
    public final ArrayList<Class> disabledActivities = new ArrayList<>() ;

    public volatile static AppOpenManager instance;

    /**
     * Lazily creates the singleton. application and the ad unit ids are not set here, so a caller
     * has to assign them before loadAd runs.
     */
    public static synchronized AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    public final void disableAppResumeWithActivity(Class activityClass) {
        Log.d("AppOpenManager", "disableAppResumeWithActivity: " + activityClass.getName());
        disabledActivities.add(activityClass);
    }

    public final void loadAd() {
        // A partial fill, such as only primaryAd loaded, starts no new requests; loading resumes
        // only once every slot is null again.
        if(tertiaryAd==null && primaryAd==null && secondaryAd==null){
            if(adsRemoved)return;
            adUnitThreeCallback = new AppOpenLoadCallback(this, 0);
            adUnitOneCallback = new AppOpenLoadCallback(this, 1);
            adUnitTwoCallback = new AppOpenLoadCallback(this, 2);

            // one request is shared by all three loads
            AdRequest.Builder requestConfig = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(requestConfig);
            // Requests go out in the order three, one, two, and each one gets its own callback
            // with index 0, 1 or 2.
            AppOpenAd.load(application, adUnitIdThree, adRequest, adUnitThreeCallback);
            AppOpenAd.load(application, adUnitIdOne, adRequest, adUnitOneCallback);
            AppOpenAd.load(application, adUnitIdTwo, adRequest, adUnitTwoCallback);
        }

    }

    // ================
    // Shows a cached app open ad when the app comes to the foreground
    // ================
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // The order of this chain matters: if adsRemoved is true or resume is disabled, the
        // skipNextResume branch is never reached, so a pending skip stays set until a later start
        // gets past both checks.
        if(adsRemoved){
            Log.d("AppOpenManager", "Remove open ad in app!!");
        }
        else if (!appResumeEnabled) {
            Log.d("AppOpenManager", "onResume: app resume is disabled");
        }

        //skip once after a click action
        else if (skipNextResume) {
            skipNextResume = false;
            Log.d("AppOpenManager", "onResume: disableAdResumeByClickAction");
        }

        //skip for activity
        else if (!disabledActivities.contains(currentActivity.getClass())) {

            // With no cached ad, or with an ad already showing, control goes to the else branch,
            // which logs and calls loadAd.
            if(!isShowingAd && (tertiaryAd!=null || primaryAd != null || secondaryAd != null)) {
                Log.d("AppOpenManager", "Will show ad. on activity: " + currentActivity.getClass().getName());

                // One callback object, created with id 3, is attached to whichever ad is chosen.
                AdEventCallback callback = new AdEventCallback(3, AppOpenManager.this);
                // Only one ad is shown per start. For example, if primaryAd is null and
                // secondaryAd is set, the HUD appears and AppOpenLoadTask gets index 1.
                if(primaryAd != null){
                    primaryAd.setFullScreenContentCallback(callback);
                    showLoadingDialog();
                    // The HUD is shown first, and the task runs 800 ms later on a Handler bound to
                    // the looper of the calling thread.
                    new Handler().postDelayed(new AppOpenLoadTask(this,0), 800);
                }
                else{
                    if(secondaryAd != null){
                        secondaryAd.setFullScreenContentCallback(callback);
                        showLoadingDialog();
                        new Handler().postDelayed(new AppOpenLoadTask(this,1), 800);
                    }
                    else{
                        if(tertiaryAd!=null){
                            tertiaryAd.setFullScreenContentCallback(callback);
                            showLoadingDialog();
                            new Handler().postDelayed(new AppOpenLoadTask(this,2), 800);
                        }
                        else{
                            Log.d("AppOpenManager", "Can not show ad.");
                            loadAd();
                        }
                    }
                }

            }
            else{
                Log.d("AppOpenManager", "Can not show ad.");
                loadAd();
            }
        }
        Log.d("AppOpenManager", "onStart");
    }

    /**
     * The HUD is dismissed only if it exists and its dialog is showing; any exception is printed
     * and swallowed.
     */
    public final void dismissLoadingDialog(){
        try {
            if(loadingDialog!=null) {
                Dialog dialog = loadingDialog.mProgressDialog;
                if(dialog != null && dialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Does nothing for a finishing activity. loadingDialog is replaced only after show succeeds,
     * so on an exception the previous HUD is kept.
     */
    public final void showLoadingDialog(){
        try {
            if(!currentActivity.isFinishing()) {
                KProgressHUD hud = KProgressHUD.create(currentActivity);
                hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                KProgressHUD.ProgressDialog dialog = hud.mProgressDialog;
                // Each label string is stored on the dialog, and also written to its text view
                // when that view already exists, because the views can still be null here.
                dialog.mLabel = "Welcome Back!";
                TextView titleView = dialog.mLabelText;
                if (titleView != null) {
                    titleView.setText("Welcome Back!");
                    dialog.mLabelText.setVisibility(View.VISIBLE);
                }
                dialog.mDetailsLabel = "Loading ad...";
                TextView messageView = dialog.mDetailsText;
                if (messageView != null) {
                    messageView.setText("Loading ad...");
                    dialog.mDetailsText.setVisibility(View.VISIBLE);
                }
                dialog.setCancelable(false);
                dialog.setOnCancelListener(null);
                hud.mAnimateSpeed = 2;
                hud.mDimAmount = 0.5f;
                if (hud.mProgressDialog == null || !hud.mProgressDialog.isShowing()) {
                    hud.mProgressDialog.show();
                }
                loadingDialog = hud;
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    // ====================================================================================
    // Implement ActivityLifecycleCallbacks
    // ====================================================================================

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Set on both start and resume, so it always holds the most recent activity to start or
        // resume.
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
        Log.d("AppOpenManager", "onActivityResumed: " + currentActivity);
        // Calling loadAd on every resume costs nothing while any slot still holds an ad.
        loadAd();
    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {

        // Cleared when any activity is destroyed, not only the current one; the next start or
        // resume sets it again.
        currentActivity = null;

    }

}
