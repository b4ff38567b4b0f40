// Stand-in for the chart library achartengine (org.achartengine, not on Maven Central): how a whole chart is drawn.
// The members are the ones the app's code uses (it reads and sets them as fields).
package org.achartengine.renderer;

import java.util.ArrayList;

public class XYMultipleSeriesRenderer {

    /** One XYSeriesRenderer per series, in the dataset's order. */
    public final ArrayList configs = new ArrayList();
    /** Space left of and above the plot, in pixels. */
    public int offsetX = 20;
    public int offsetY = 20;
    public int backgroundColor = 0xFF000000;
    /** Colour of the axes and grid. */
    public int gridColor = 0xFFAAAAAA;
    public boolean showXAxis = true;
    public boolean showYAxis = true;
    public boolean showGrid = false;
    /** Colour of the margins around the plot. */
    public int highlightColor = 0;
}
