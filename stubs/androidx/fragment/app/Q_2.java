// Shim: androidx.fragment.app.Q_2 = FragmentPagerAdapter (R8 names: l getItem, e getPageTitle, c getCount).
package androidx.fragment.app;

public abstract class Q_2 extends FragmentPagerAdapter {
    public Q_2(FragmentManager fm) {
        super(fm);
    }

    public abstract s_2 l(int position);

    public abstract CharSequence e(int position);

    public abstract int c();

    @Override
    public Fragment getItem(int position) {
        return l(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return e(position);
    }

    @Override
    public int getCount() {
        return c();
    }
}
