/*
 * Stores the views of either of two screens in the same five generic slots, with layoutId telling
 * which set they hold, so shared code can pass one binding type around. The onboarding constructor
 * fills only the slots. The premium constructor also fills two typed fields with the same objects.
 */
package viewbinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.talnotec.hiphop.hiphopworkout.customui.CustomViewPager;

import views.PlanBinding;

/**
 * View bindings of two screens in one class, told apart by the layout number passed last. Callers read
 * the views as first to fifth and cast them:
 * 3 onboarding (activity_boarding): ad frame, tab dots, primary text, secondary text, pager;
 * 4 premium (activity_premium): plan choice, floating button, background image, progress bar, message.
 */
public final class LayoutBinding {
    /**
     * Check this before casting a slot, because the type held in each slot differs between the two
     * layouts.
     */
    public final int layoutId;
    public final Object root;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /** 4: the floating premium button. */
    public final FloatingActionButton fabPremium;
    /** 4: the price labels of the plan choice. */
    public final PlanBinding layoutPrices;

    /**
     * Leaves fabPremium and layoutPrices null, so onboarding code must not read them.
     */
    public LayoutBinding(RelativeLayout root, FrameLayout adContainer, TabLayout tabLayout, TextView primaryText,
            TextView secondaryText, CustomViewPager viewPager, int layoutId) {
        this.layoutId = layoutId;
        this.root = root;
        this.first = adContainer;
        this.second = tabLayout;
        this.third = primaryText;
        this.fourth = secondaryText;
        this.fifth = viewPager;
        this.fabPremium = null;
        this.layoutPrices = null;
    }

    public LayoutBinding(CoordinatorLayout root, PlanBinding plans, FloatingActionButton fab, ImageView background,
            ProgressBar progressBar, TextView message, int layoutId) {
        this.layoutId = layoutId;
        this.root = root;
        this.first = plans;
        this.second = fab;
        this.third = background;
        this.fourth = progressBar;
        this.fifth = message;
        // These are the same objects as second and first, so either path reaches the same view.
        this.fabPremium = fab;
        this.layoutPrices = plans;
    }
}
