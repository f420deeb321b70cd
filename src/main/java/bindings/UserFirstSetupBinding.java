/*
 * Serves four layouts with one class. Each constructor overload fills one group of fields together
 * with root and layoutId, and every other group stays null. Layout 0 uses the single-argument
 * constructor, which leaves root and all views null until the caller assigns them; that is why
 * these fields are not final.
 */
package bindings;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.talnotec.hiphop.hiphopworkout.customui.CustomViewPager;
import com.talnotec.hiphop.hiphopworkout.customui.ProgressLineView;

import layout.ListContentBinding;

/**
 * View bindings of four screens in one class, told apart by the layout number passed last: 4 the first
 * setup wizard (activity_user_first_setup), 5 the week calendar (activity_week), 6 the workout player
 * (activity_workout) and 0 the meal editor (activity_log_meal), whose views are assigned after creation.
 */
public final class UserFirstSetupBinding {
    /**
     * Final and set by every constructor. It is the only record of which field group is filled,
     * and it is never checked against the views given.
     */
    public final int layoutId;
    /**
     * Object because the root is a RelativeLayout for 4 and 5, a FrameLayout for 6, and unset for
     * 0. It is not final, so layout 0 can set it later.
     */
    public Object root;

    // 4: first setup wizard
    public AdView adView;
    public Button nextButton;
    public FrameLayout nativeAdContainer;
    public TabLayout tabLayout;
    public TextView titleText;
    public CustomViewPager viewPager;

    // 5: week calendar
    public AdView banner;
    public Button actionButton;
    /**
     * Another binding object nested inside this one, not a single view.
     */
    public ListContentBinding content;
    public ImageView headerImage;
    public ProgressBar progressBar;
    public TextView label;

    // 6: workout player
    public FrameLayout frameExercise;
    public ImageView backgroundImage;
    public TextView counterText;
    public TextView secondText;
    public ProgressLineView progressLine;

    // 0: meal editor
    public Button firstButton;
    public Button secondButton;
    public LinearLayout editLayout;
    public RecyclerView recyclerView;
    public TextView favoriteView;
    public TextView summaryView;
    public TextView summaryWeightView;
    public TextView deleteView;
    public TextView timeView;

    /**
     * Sets only layoutId; root and every view field start null.
     */
    public UserFirstSetupBinding(int layoutId) {
        this.layoutId = layoutId;
    }

    public UserFirstSetupBinding(RelativeLayout root, AdView adView, Button nextButton, FrameLayout nativeAdContainer,
            TabLayout tabLayout, TextView titleText, CustomViewPager viewPager, int layoutId) {
        this.layoutId = layoutId;
        this.root = root;
        this.adView = adView;
        this.nextButton = nextButton;
        this.nativeAdContainer = nativeAdContainer;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    /**
     * Shares the RelativeLayout, AdView, Button prefix with the layout-4 constructor. The fourth
     * parameter type, ListContentBinding instead of FrameLayout, picks this overload.
     */
    public UserFirstSetupBinding(RelativeLayout root, AdView banner, Button actionButton, ListContentBinding content,
            ImageView headerImage, ProgressBar progressBar, TextView label, int layoutId) {
        this.layoutId = layoutId;
        this.root = root;
        this.banner = banner;
        this.actionButton = actionButton;
        this.content = content;
        this.headerImage = headerImage;
        this.progressBar = progressBar;
        this.label = label;
    }

    /**
     * The only overload whose root is a FrameLayout; it fills the workout player group.
     */
    public UserFirstSetupBinding(FrameLayout root, FrameLayout frameExercise, ImageView backgroundImage,
            TextView counterText, TextView secondText, ProgressLineView progressLine, int layoutId) {
        this.layoutId = layoutId;
        this.root = root;
        this.frameExercise = frameExercise;
        this.backgroundImage = backgroundImage;
        this.counterText = counterText;
        this.secondText = secondText;
        this.progressLine = progressLine;
    }
}
