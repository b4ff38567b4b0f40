// Stand-in for the chart library achartengine (org.achartengine, not on Maven Central): one line's points.
package org.achartengine.model;

import java.util.ArrayList;

public class XYSeries {

    private final String title;
    private final ArrayList<double[]> points = new ArrayList<>();

    public XYSeries(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public synchronized void add(double x, double y) {
        // Points stay in insertion order here, while achartengine keeps them sorted by x.
        points.add(new double[]{x, y});
    }

    public synchronized int getItemCount() {
        return points.size();
    }

    public synchronized double getX(int index) {
        return points.get(index)[0];
    }

    public synchronized double getY(int index) {
        return points.get(index)[1];
    }
}
