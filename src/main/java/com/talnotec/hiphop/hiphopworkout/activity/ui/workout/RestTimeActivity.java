/*
 * Shows the rest-day screen for one day of a workout plan, taken from the PLAN and DAY_NUMBER
 * extras, with a skip button, a banner and an optional interstitial. Skipping saves progress and
 * then leaves through onBackPressed. When an interstitial is held, onBackPressed shows it first
 * and sets finishAfterAd, and onResume closes the screen once the activity is back in the
 * foreground. The toolbar's home arrow takes the same exit path.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.workout;

import app.listener.AdLoadCallback;
import app.report.AdController;


import com.google.android.gms.ads.AdRequest;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.SettingsHelper;
import androidx.viewbinding.ViewBindings;
import com.talnotec.hiphop.hiphopworkout.R;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import model.WorkoutPlan;

public class RestTimeActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Both are set in onCreate from the launching intent; the skip button uses plan.id and
     * dayNumber to update the stored progress.
     */
    public WorkoutPlan plan;
    public int dayNumber;
    /**
     * True only between showing the interstitial in onBackPressed and the next onResume, which
     * clears it.
     */
    public boolean finishAfterAd = false;



    public SettingsHelper adsHelper;
    public InterstitialAd interstitialAd;
    public AdView adView;

    /**
     * An interstitial is requested only when both adsHelper checks pass; the result goes to the
     * AdLoadCallback built with this activity, so nothing is shown from here.
     */
    public final void loadInterstitialAd() {
        if (adsHelper.D() && adsHelper.s()) {
            InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest(new AdRequest.Builder()), new AdLoadCallback(this, 1));
        }
    }

    @Override
    public final void onBackPressed() {
        // With an ad held, closing is put off: the flag hands finishing to onResume, which runs
        // again when the activity returns to the foreground after the ad.
        if (interstitialAd != null) {
            finishAfterAd = true;
            interstitialAd.show(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSkip) {
            // Progress only moves forward: with stored progress 3 and dayNumber 5 it becomes 6,
            // while with stored progress 7 it stays 7.
            if (dayNumber + 1 > adsHelper.getPlanProgress(plan.id))
                adsHelper.setPlanProgress(plan.id, dayNumber + 1);
            // Leaving through onBackPressed lets a held interstitial show before the screen
            // closes.
            onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(2131558457, null, false);
        // Every view the layout must contain is checked before it is shown.
        int missingId = 2131361879;
        if ((AdView) ViewBindings.findChildViewById(view, 2131361879) != null) {
            if ((Button) ViewBindings.findChildViewById(view, 2131361957) != null) {
                missingId = 2131362198;
                if ((ImageView) ViewBindings.findChildViewById(view, 2131362198) != null) {
                    missingId = 2131362269;
                    if ((LinearLayout) ViewBindings.findChildViewById(view, 2131362269) != null) {
                        missingId = 2131362685;
                        if ((TextView) ViewBindings.findChildViewById(view, 2131362685) != null) {
                            setContentView((RelativeLayout) view);

                            // adsHelper must exist before the banner and interstitial checks below
                            // use it.
                            adsHelper = new SettingsHelper(this,15);

                            Bundle extras = getIntent().getExtras();
                            // Assumes the intent carries extras; getInt gives 0 when DAY_NUMBER is
                            // absent.
                            plan = extras.getParcelable("PLAN");
                            dayNumber = extras.getInt("DAY_NUMBER");

                            findViewById(R.id.btnSkip).setOnClickListener(this);

                            adView = findViewById(R.id.bannerAd);
                            // The banner starts hidden and is requested only when both adsHelper
                            // checks pass; what happens after loading is left to AdController.
                            adView.setVisibility(View.GONE);
                            if (adsHelper.D() && adsHelper.s()) {
                                AdRequest.Builder adRequestConfig = new AdRequest.Builder();
                                AdRequest adRequestHolder = new AdRequest(adRequestConfig);
                                adView.loadAd(adRequestHolder);
                                adView.setAdListener(new AdController(5,this));
                            }

                            loadInterstitialAd();
                            return;
                        }
                    }
                }
            } else {
                missingId = 2131361957;
            }
        }
        // missingId is set to each view's id just before its check, and the else branch records
        // the button's id, so the message names the first view that was not found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow follows the same exit as the back key, interstitial included.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Leave the screen once the interstitial shown on back press has been closed.
        if (finishAfterAd) {
            finishAfterAd = false;
            // Calls the superclass directly so the overridden onBackPressed, and with it the
            // interstitial, does not run a second time.
            super.onBackPressed();
        }
    }
}
