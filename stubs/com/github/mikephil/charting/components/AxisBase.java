// Stand-in for MPAndroidChart's AxisBase (not served here): the members the app calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected ValueFormatter valueFormatter = new ValueFormatter();
    protected boolean drawGridLines = true, drawLabels = true, drawAxisLine = true;
    protected float granularity = 1f;

    public void setValueFormatter(ValueFormatter f) { valueFormatter = f == null ? new ValueFormatter() : f; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    /**
     * Grid lines, axis line and granularity are only stored; BarChart here draws none of them.
     */
    public void setDrawGridLines(boolean b) { drawGridLines = b; }
    public void setDrawLabels(boolean b) { drawLabels = b; }
    public boolean isDrawLabelsEnabled() { return drawLabels; }
    public void setDrawAxisLine(boolean b) { drawAxisLine = b; }
    public void setGranularity(float g) { granularity = g; }
}
