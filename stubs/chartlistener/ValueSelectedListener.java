// Stand-in for MPAndroidChart OnChartValueSelectedListener as FoodActivity names it: the chart calls a(entry),
// which hands a bar entry to onValueSelected.
package chartlistener;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

public interface ValueSelectedListener extends A2.d_2 {
    void onValueSelected(BarEntry entry);

    @Override
    default void a(Entry entry) {
        if (entry instanceof BarEntry) {
            onValueSelected((BarEntry) entry);
        }
    }
}
