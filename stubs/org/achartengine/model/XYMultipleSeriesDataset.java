// Stand-in for the chart library achartengine (org.achartengine, not on Maven Central): the series of one chart.
package org.achartengine.model;

import java.util.ArrayList;

public class XYMultipleSeriesDataset {

    private final ArrayList<XYSeries> series = new ArrayList<>();

    public synchronized void addSeries(XYSeries xySeries) {
        series.add(xySeries);
    }

    public synchronized int getSeriesCount() {
        return series.size();
    }

    public synchronized XYSeries getSeriesAt(int index) {
        return series.get(index);
    }
}
