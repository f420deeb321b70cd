/*
 * Shows the premium purchase screen and returns the membership state to its caller. onCreate binds
 * a CoordinatorLayout whose content scroll view holds the plan options, then observes three
 * view-model streams through PremiumObserver and loads two images with Glide. A click on the
 * one-time, monthly or yearly option starts an in-app or a subscription purchase through the view
 * model, chosen by the view id. Back, and the toolbar's up arrow, finish with RESULT_OK and a
 * PREMIUM_MEMBER extra taken from adHelper.B().
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.premium;

import app.ui.callback.ActivityClickListener;
import app.ui.callback.PremiumObserver;
import app.ui.callback.PremiumViewModel;

import views.PlanBinding;

import viewbinding.LayoutBinding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.android.gms.internal.ads.SettingsHelper;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talnotec.hiphop.hiphopworkout.R;

import androidx.appcompat.app.AppCompatActivity;

/**
 * onClick dispatches on the three plan option ids; anything reached through this interface must
 * carry one of those ids to have an effect.
 */
public class PremiumActivity extends AppCompatActivity implements View.OnClickListener {
    public LayoutBinding binding;
    /**
     * Set in onCreate and read in onBackPressed to fill the PREMIUM_MEMBER result, so back
     * handling assumes onCreate has completed.
     */
    public SettingsHelper adHelper;
    public static final int defaultValue = 0;
    /**
     * Obtained in onCreate; its streams feed the PremiumObserver instances, and its launch methods
     * start purchases from onClick.
     */
    public PremiumViewModel viewModel;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(2131558453, null, false);
        int missingId = 2131361909;
        // The labelled block gives two failure routes. A missing view inside content falls through
        // to the throw that uses missingContentId. A missing root-level view, including one
        // checked after PlanBinding is built, breaks or falls out of rootViews to the last throw,
        // which uses missingId.
        rootViews:
        {
            // The app bar must exist, but it is not kept.
            if ((AppBarLayout) ViewBindings.findChildViewById(root, 2131361909) != null) {
                missingId = 2131362036;
                View content = ViewBindings.findChildViewById(root, 2131362036);
                if (content != null) {
                    // Views inside content are searched from content rather than root and tracked
                    // in their own variable, so the message for them is built from content's
                    // resources.
                    int missingContentId = 2131362239;
                    ImageView ribbonImage = (ImageView) ViewBindings.findChildViewById(content, 2131362239);
                    if (ribbonImage != null) {
                        missingContentId = 2131362310;
                        // The three option layouts are required, and each later gets a click
                        // listener.
                        LinearLayout leftTimeOption = (LinearLayout) ViewBindings.findChildViewById(content, 2131362310);
                        if (leftTimeOption != null) {
                            missingContentId = 2131362311;
                            LinearLayout monthlyOption = (LinearLayout) ViewBindings.findChildViewById(content, 2131362311);
                            if (monthlyOption != null) {
                                missingContentId = 2131362312;
                                LinearLayout yearlyOption = (LinearLayout) ViewBindings.findChildViewById(content, 2131362312);
                                if (yearlyOption != null) {
                                    missingContentId = 2131362681;
                                    // These four text views must exist, but only the labels
                                    // assigned to variables go into PlanBinding.
                                    if ((TextView) ViewBindings.findChildViewById(content, 2131362681) != null) {
                                        missingContentId = 2131362682;
                                        if ((TextView) ViewBindings.findChildViewById(content, 2131362682) != null) {
                                            missingContentId = 2131362684;
                                            if ((TextView) ViewBindings.findChildViewById(content, 2131362684) != null) {
                                                missingContentId = 2131362698;
                                                if ((TextView) ViewBindings.findChildViewById(content, 2131362698) != null) {
                                                    missingContentId = 2131362807;
                                                    TextView firstLabel = (TextView) ViewBindings.findChildViewById(content, 2131362807);
                                                    if (firstLabel != null) {
                                                        missingContentId = 2131362813;
                                                        TextView secondLabel = (TextView) ViewBindings.findChildViewById(content, 2131362813);
                                                        if (secondLabel != null) {
                                                            missingContentId = 2131362886;
                                                            // Required but not kept; thirdLabel comes from the
                                                            // id checked next.
                                                            if ((TextView) ViewBindings.findChildViewById(content, 2131362886) != null) {
                                                                missingContentId = 2131362887;
                                                                TextView thirdLabel = (TextView) ViewBindings.findChildViewById(content, 2131362887);
                                                                if (thirdLabel != null) {
                                                                    missingContentId = 2131362888;
                                                                    if ((TextView) ViewBindings.findChildViewById(content, 2131362888) != null) {
                                                                        // content must be a NestedScrollView, or this cast
                                                                        // throws ClassCastException.
                                                                        NestedScrollView scrollView = (NestedScrollView) content;
                                                                        // Groups the ribbon image, the three option layouts
                                                                        // and three labels; later code reaches them through
                                                                        // binding.first.
                                                                        PlanBinding planBinding = new PlanBinding(ribbonImage, leftTimeOption,
                                                                                monthlyOption, yearlyOption, firstLabel, secondLabel, thirdLabel, 3);
                                                                        // From here missingId again tracks views looked up
                                                                        // from root.
                                                                        missingId = 2131362137;
                                                                        FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(root,
                                                                                2131362137);
                                                                        // Each root-level view below is required; if any is
                                                                        // null, control ends at break rootViews with
                                                                        // missingId naming it.
                                                                        if (fab != null) {
                                                                            missingId = 2131362211;
                                                                            ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(root,
                                                                                    2131362211);
                                                                            if (backgroundImage != null) {
                                                                                missingId = 2131362482;
                                                                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root,
                                                                                        2131362482);
                                                                                if (progressBar != null) {
                                                                                    missingId = 2131362716;
                                                                                    if ((Toolbar) ViewBindings.findChildViewById(root, 2131362716) != null) {
                                                                                        missingId = 2131362717;
                                                                                        if ((CollapsingToolbarLayout) ViewBindings.findChildViewById(root,
                                                                                                2131362717) != null) {
                                                                                            missingId = 2131362825;
                                                                                            TextView messageText = (TextView) ViewBindings.findChildViewById(root,
                                                                                                    2131362825);
                                                                                            if (messageText != null) {
                                                                                                // The layout root must be a CoordinatorLayout for
                                                                                                // this cast to succeed.
                                                                                                CoordinatorLayout rootLayout = (CoordinatorLayout) root;
                                                                                                // first is the PlanBinding, second the floating
                                                                                                // action button, third the background image, fourth
                                                                                                // the progress bar and fifth the message text,
                                                                                                // matching the casts used below.
                                                                                                binding = new LayoutBinding(rootLayout, planBinding,
                                                                                                        fab, backgroundImage, progressBar, messageText, 4);
                                                                                                setContentView(rootLayout);

                                                                                                // The toolbar from the presence check was not kept,
                                                                                                // so it is found again by id now that the content
                                                                                                // view is set.
                                                                                                setSupportActionBar((Toolbar) findViewById(2131362716));
                                                                                                // After setSupportActionBar the action bar is
                                                                                                // non-null; the up arrow reports android.R.id.home,
                                                                                                // which onOptionsItemSelected handles.
                                                                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                                                                // Must be assigned before the user can press back,
                                                                                                // since onBackPressed reads it.
                                                                                                adHelper = new SettingsHelper(this, 15);

                                                                                                // A ViewModelProvider keyed to this activity returns
                                                                                                // the same PremiumViewModel instance across
                                                                                                // configuration changes.
                                                                                                viewModel = new ViewModelProvider(this)
                                                                                                        .get(PremiumViewModel.class);
                                                                                                // One observer per stream, each given this activity
                                                                                                // and its own index 0, 1 or 2; this activity is the
                                                                                                // owner, so observation ends when it is destroyed.
                                                                                                viewModel.inAppProducts.observe(this, new PremiumObserver(this, 0));
                                                                                                viewModel.subsProducts.observe(this, new PremiumObserver(this, 1));
                                                                                                viewModel.premiumStatus.observe(this, new PremiumObserver(this, 2));

                                                                                                // Glide gets the application context, so these loads
                                                                                                // follow the application's lifecycle rather than
                                                                                                // this activity's.
                                                                                                Glide.with(getApplicationContext()).load(R.drawable.premium_background)
                                                                                                        .into((ImageView) binding.third);
                                                                                                Glide.with(getApplicationContext()).load(R.drawable.top_ribbon)
                                                                                                        .into((ImageView) ((PlanBinding) binding.first).image);

                                                                                                ((ProgressBar) binding.fourth).setVisibility(View.INVISIBLE);
                                                                                                ((TextView) binding.fifth).setVisibility(View.INVISIBLE);

                                                                                                ((LinearLayout) ((PlanBinding) binding.first).leftTimeOption)
                                                                                                        .setOnClickListener(new ActivityClickListener(0, this));
                                                                                                ((LinearLayout) ((PlanBinding) binding.first).yearlyOption)
                                                                                                        .setOnClickListener(new ActivityClickListener(0, this));
                                                                                                ((LinearLayout) ((PlanBinding) binding.first).monthlyOption)
                                                                                                        .setOnClickListener(new ActivityClickListener(0, this));
                                                                                                // Before this point, the progress bar and message
                                                                                                // text are made INVISIBLE, which hides them but
                                                                                                // keeps their layout space, and each plan option
                                                                                                // gets an ActivityClickListener built with 0 and
                                                                                                // this activity. This return is the only exit
                                                                                                // without an exception.
                                                                                                return;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                        // Reached only when a root-level view after
                                                                        // PlanBinding is missing; leaving the block skips
                                                                        // the content-level throw.
                                                                        break rootViews;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached when the ribbon image or any view inside content is absent; the
                    // message uses content's resources and missingContentId.
                    throw new NullPointerException("Missing required view with ID: "
                            .concat(content.getResources().getResourceName(missingContentId)));
                }
            }
        }
        // Reached when the app bar, the content view or any later root-level view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow goes through onBackPressed, so it returns the same result as the back key;
        // any other item gets the default handling.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        // The launching intent is reused as the result intent, with the PREMIUM_MEMBER boolean
        // added to its extras.
        Intent returnIntent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putBoolean("PREMIUM_MEMBER", adHelper.B());
        returnIntent.putExtras(bundle);
        // The result code is RESULT_OK on every exit, whether or not a purchase happened, so the
        // caller must read PREMIUM_MEMBER for the outcome. setResult runs before finish so the
        // result goes back with the finishing activity.
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Maps each option id to a product id string; ids outside these three cases fall through
        // and do nothing.
        switch (v.getId()) {
            case R.id.left_option:
                // The one-time option uses the in-app purchase flow rather than a subscription.
                viewModel.launchInAppFlow(this, "hazard.premium.member.left.time");
                break;
            case R.id.monthly_option:
                // The monthly and yearly options share the subscription flow and differ only in
                // product id.
                viewModel.launchSubscriptionFlow(this, "hazard.premium.member.monthly");
                break;
            case R.id.yearly_option:
                viewModel.launchSubscriptionFlow(this, "hazard.premium.member.yearly");
                break;
        }
    }
}
