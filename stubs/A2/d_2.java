// Stand-in for MPAndroidChart OnChartValueSelectedListener (short name A2.d_2): a(entry) = onValueSelected.
package A2;

import com.github.mikephil.charting.data.Entry;

public interface d_2 {
    void a(Entry entry);
}
