package app.ui.adapter;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Q_2;
import androidx.fragment.app.s_2;

import app.planner.AnimationDemoFragment;
import com.talnotec.hiphop.hiphopworkout.fragment.VideoDemoFragment;

/**
 * Two-page pager: fragments are built in l, titles come from e and the page count from c.
 */
public final class DemoPagerAdapter extends Q_2 {
    public String videoUrl;
    public String paramText;

    @Override
    public final s_2 l(int pos) {
        // Position 1 builds VideoDemoFragment with paramText under "param1". Every other position
        // builds AnimationDemoFragment with videoUrl under "video_demo".
        if (pos == 1) {
            s_2 fragment = new VideoDemoFragment();

            Bundle args = new Bundle();
            args.putString("param1", paramText);
            fragment.i0(args);

            return fragment;
        }

        s_2 fragment = new AnimationDemoFragment();

        Bundle args = new Bundle();
        args.putString("video_demo", videoUrl);
        fragment.i0(args);

        return fragment;
    }

    @Override
    public final CharSequence e(int position) {
        if (position == 0) return "Animation";
        return "Video";
    }

    @Override
    public final int c() {
        // The titles in e and the fragments in l both assume exactly these two positions.
        return 2;
    }

    public DemoPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
