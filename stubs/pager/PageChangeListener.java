// Shim: pager.PageChangeListener = ViewPager.OnPageChangeListener; onPageChanged = onPageSelected,
// onPageScrolled without the pixel offset.
package pager;

import androidx.viewpager.widget.ViewPager;

public interface PageChangeListener extends ViewPager.OnPageChangeListener {
    void onPageChanged(int position);

    void onPageScrolled(int position, float positionOffset);

    @Override
    default void onPageSelected(int position) {
        onPageChanged(position);
    }

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        onPageScrolled(position, positionOffset);
    }
}
