/*
 * Supplies onboarding page fragments to the view pager from BoardingActivity's three parallel
 * arrays. getCount follows the title array, and getItem builds a new page from the entries at the
 * given position, so the image and description arrays must be at least as long as the title array.
 */
package onboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talnotec.hiphop.hiphopworkout.activity.ui.onboarding.BoardingActivity;

/**
 * Onboarding pages of BoardingActivity (kind 0): page i shows the activity's title, picture and
 * description number i. The tabs are page dots without text.
 */
public final class OnboardingPagerAdapter extends FragmentPagerAdapter {
    public final BoardingActivity activity;
    public final int kind;

    public OnboardingPagerAdapter(BoardingActivity activity, FragmentManager fm, int kind) {
        super(fm);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final int getCount() {
        return activity.pageTitleIds.length;
    }

    @Override
    public final Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment for
        // that position; otherwise it reuses the existing fragment.
        return OnboardingPageFragment.newInstance(activity.pageTitleIds[position],
                activity.pageImageNames[position], activity.pageDescriptionIds[position]);
    }
}
