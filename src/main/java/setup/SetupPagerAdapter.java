/*
 * Gives the first-setup pager a fixed sequence of five profile pages. It creates a new fragment
 * whenever the adapter asks for one it has not cached.
 */
package setup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.profile.AgeFragment;
import app.profile.BodyMetricsFragment;
import app.profile.GenderFragment;
import app.profile.PushLevelFragment;
import app.profile.TimePickerFragment;

/**
 * The five first-setup steps in order: gender, age, body metrics, push-up level, reminder time.
 */
public final class SetupPagerAdapter extends FragmentPagerAdapter {

    public SetupPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public final int getCount() {
        return 5;
    }

    @Override
    public final Fragment getItem(int position) {
        // Any position from 4 upward falls to the default branch and gets the time picker, so the
        // count of 5 and these cases must change together.
        switch (position) {
            case 0:
                return new GenderFragment();
            case 1:
                return new AgeFragment();
            case 2:
                return new BodyMetricsFragment();
            case 3:
                return new PushLevelFragment();
            default:
                return new TimePickerFragment();
        }
    }
}
