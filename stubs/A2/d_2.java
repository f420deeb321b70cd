// Stand-in for MPAndroidChart OnChartValueSelectedListener (short name A2.d_2): a(entry) = onValueSelected.
package A2;

public interface d_2 {
    void a(u2.g_2 entry);
}
