/*
 * Builds an achartengine line chart of speed samples and inserts it at the front of one of the
 * owner's two chart layouts. The sample list is copied first, so writes to the copy-on-write
 * source during the build do not change this chart. Each value becomes a point whose x is its
 * position. The upload and download paths run the same steps and differ only in the renderer and
 * layout they take from the owner. Exceptions and OutOfMemoryError are caught, so a failed build
 * adds no view.
 */
package app.main;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;

/**
 * Draws a speed-history chart from the given points. Kind 0 (the upload's samples) fills uploadLayout,
 * and other values (the download's) fill downloadLayout.
 */
public final class ChartRenderTask implements Runnable {
   public final int kind;
   public final SpeedTestFragment owner;
   /**
    * Declared as a plain List but filled from a CopyOnWriteArrayList. Elements are cast to Double
    * when read, so any other element type throws and is caught.
    */
   public final List points;

   public ChartRenderTask(SpeedTestFragment owner, CopyOnWriteArrayList points, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.points = points;
   }

   private final void renderUploadChart() {
      try {
         XYSeries series = new XYSeries("");
         Iterator iterator = new ArrayList<>(points).iterator();
         // index is both the count of plotted points and their x value. With 60 samples, the first
         // 51 get x 0 to 50, and the last 9 are read but not added.
         int index = 0;
         while (iterator.hasNext()) {
            Double value = (Double) iterator.next();
            // Only the first 51 points are plotted
            if (index <= 50) {
               series.add(index, value);
               index++;
            }
         }
         XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
         synchronized (dataset) {
            dataset.addSeries(series);
         }
         GraphicalView chartView = ChartFactory.getLineChartView(owner.hostActivity, dataset, owner.uploadDiagram);
         // Position 0 places the chart before any children the layout already holds.
         owner.uploadLayout.addView(chartView, 0);
      } catch (Exception | OutOfMemoryError e) {
      }
   }

   @Override
   public final void run() {
      switch(this.kind) {
         case 0:
            renderUploadChart();
            return;
         default: {
            try {
               XYSeries series = new XYSeries("");
               Iterator iterator = new ArrayList<>(points).iterator();
               int index = 0;
               while (iterator.hasNext()) {
                  Double value = (Double) iterator.next();
                  // Same 51-point cap as the upload chart: points past index 50 are skipped.
                  if (index <= 50) {
                     series.add(index, value);
                     index++;
                  }
               }
               XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
               synchronized (dataset) {
                  dataset.addSeries(series);
               }
               GraphicalView chartView = ChartFactory.getLineChartView(owner.hostActivity, dataset, owner.downloadDiagram);
               // Like the upload path, this inserts at position 0 of downloadLayout.
               owner.downloadLayout.addView(chartView, 0);
            } catch (Exception | OutOfMemoryError e) {
            }
            return;
         }
      }
   }
}
