/*
 * Builds the two tabs of the exercise info dialog, with a fresh demo fragment for each page made
 * from the exercise the host holds. Position 1 always gives the video page and every other
 * position gives the animation page. getPageTitle uses the same split, so titles and pages stay
 * matched.
 */
package pages;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talnotec.hiphop.hiphopworkout.fragment.VideoDemoFragment;

import app.dialogs.ExerciseTabsFragment;
import app.model.Exercise;
import app.planner.AnimationDemoFragment;

/**
 * Animation and Video tabs of the exercise info dialog (kind 1), with the same pages and arguments
 * as the exercise detail screen.
 */
public final class TabsPagerAdapter extends FragmentPagerAdapter {
    public final ExerciseTabsFragment host;
    public final int kind;

    public TabsPagerAdapter(ExerciseTabsFragment host, FragmentManager fm, int kind) {
        super(fm);
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final int getCount() {
        // The count is fixed at two, so adding a tab means changing this count, getItem and
        // getPageTitle together.
        return 2;
    }

    @Override
    public final Fragment getItem(int position) {
        // The exercise is read when the page is built, so host.exercise must be set before the
        // pager first asks for pages, or the field reads below throw.
        Exercise exercise = host.exercise;
        Bundle args = new Bundle();
        Fragment fragment;
        if (position == 1) {
            fragment = new VideoDemoFragment();
            args.putString("param1", exercise.paramText);
        } else {
            fragment = new AnimationDemoFragment();
            args.putString("video_demo", exercise.videoUrl);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return position == 0 ? "Animation" : "Video";
    }
}
