// Stand-in for MPAndroidChart OnChartValueSelectedListener (the highlight argument dropped): the chart reports
// the entry a tap selects.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;

public interface OnChartValueSelectedListener {
    /**
     * There is no onNothingSelected here, unlike MPAndroidChart's listener, which also declares
     * it.
     */
    void onValueSelected(Entry e);
}
