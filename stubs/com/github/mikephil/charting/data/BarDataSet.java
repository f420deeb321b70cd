// Stand-in for MPAndroidChart BarDataSet: the bars of one series.
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public class BarDataSet extends DataSet {
    /**
     * The label comes first here, unlike MPAndroidChart, which takes the entries first.
     */
    public BarDataSet(String label, ArrayList entries) {
        super(entries, label);
    }
}
