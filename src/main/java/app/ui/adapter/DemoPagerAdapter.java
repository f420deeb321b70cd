package app.ui.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.planner.AnimationDemoFragment;
import com.talnotec.hiphop.hiphopworkout.fragment.VideoDemoFragment;

/**
 * Two-page pager: fragments are built in getItem, titles come from getPageTitle and the page count
 * from getCount.
 */
public final class DemoPagerAdapter extends FragmentPagerAdapter {
    public String videoUrl;
    public String paramText;

    @Override
    public final Fragment getItem(int pos) {
        // Position 1 builds VideoDemoFragment with paramText under "param1". Every other position
        // builds AnimationDemoFragment with videoUrl under "video_demo".
        if (pos == 1) {
            Fragment fragment = new VideoDemoFragment();

            Bundle args = new Bundle();
            args.putString("param1", paramText);
            fragment.setArguments(args);

            return fragment;
        }

        Fragment fragment = new AnimationDemoFragment();

        Bundle args = new Bundle();
        args.putString("video_demo", videoUrl);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        if (position == 0) return "Animation";
        return "Video";
    }

    @Override
    public final int getCount() {
        // The titles in getPageTitle and the fragments in getItem both assume exactly these two positions.
        return 2;
    }

    public DemoPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
