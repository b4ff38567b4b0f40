// Stand-in for MPAndroidChart's BarDataSet (not served here): entries, label and the styling the app sets.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private int color = 0xFF8CEAFF, valueTextColor = 0xFF000000;
    private float valueTextSize = 17f;
    private boolean drawValues = true;

    public BarDataSet(List<BarEntry> entries, String label) { this.entries = entries; this.label = label; }
    public List<BarEntry> getEntries() { return entries; }
    public String getLabel() { return label; }
    public void setColor(int color) { this.color = color; }
    public int getColor() { return color; }
    /**
     * Value text colour, size and drawValues are only kept; no value text is drawn here.
     */
    public void setValueTextColor(int color) { valueTextColor = color; }
    public void setValueTextSize(float size) { valueTextSize = size; }
    public void setDrawValues(boolean b) { drawValues = b; }
}
