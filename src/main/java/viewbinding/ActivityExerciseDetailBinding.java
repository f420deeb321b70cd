/*
 * Holds the views of the exercise-detail screen: the root, the included header, a frame for a
 * native ad, and a tab strip alongside a view pager. Every reference is final and is set once by
 * the constructor.
 */
package viewbinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.ads.PairHolder;
import com.google.android.material.tabs.TabLayout;

/** View binding of the exercise-detail screen (layout activity_exercise_detail). */
public final class ActivityExerciseDetailBinding {
    public final RelativeLayout root;
    /** The included header (name and description texts). */
    public final PairHolder content;
    public final FrameLayout nativeAdFrame;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public ActivityExerciseDetailBinding(RelativeLayout root, PairHolder content, FrameLayout nativeAdFrame,
            TabLayout tabLayout, ViewPager viewPager) {
        this.root = root;
        this.content = content;
        this.nativeAdFrame = nativeAdFrame;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
