// Stand-in for MPAndroidChart OnChartValueSelectedListener as FoodActivity names it: the chart calls a(entry),
// which hands a bar entry to onValueSelected.
package chartlistener;

import chartdata.ChartEntry;

public interface ValueSelectedListener extends A2.d_2 {
    void onValueSelected(ChartEntry entry);

    @Override
    default void a(u2.g_2 entry) {
        if (entry instanceof ChartEntry) {
            onValueSelected((ChartEntry) entry);
        }
    }
}
