// Stand-in for the chart library achartengine (org.achartengine, not on Maven Central): builds chart views.
package org.achartengine;

import android.content.Context;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class ChartFactory {

    private ChartFactory() {
    }

    /** A line chart of the dataset, drawn as the renderer says. */
    public static GraphicalView getLineChartView(Context context, XYMultipleSeriesDataset dataset,
                                                 XYMultipleSeriesRenderer renderer) {
        // Unlike achartengine, there is no error when the series and renderer counts differ.
        return new GraphicalView(context, dataset, renderer);
    }
}
