// Stand-in for MPAndroidChart's BarData (not served here): the data sets and the bar width.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class BarData {
    private final List<BarDataSet> dataSets;
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) { this.dataSets = Arrays.asList(dataSets); }
    public List<BarDataSet> getDataSets() { return dataSets; }
    public void setBarWidth(float w) { barWidth = w; }
    public float getBarWidth() { return barWidth; }
}
