/*
 * Builds chart data for two chart kinds that repeat the same steps: each makes a new achartengine
 * series with an empty title and adds it to the dataset's series collection U, so kind 0 and kind
 * 1 differ only in where they run.
 */
package app.main;

/** Library internals that R8 inlined into ChartRenderTask (achartengine: the XYSeries(String) constructor, as
  a new series and a write to its title field, and the synchronized XYMultipleSeriesDataset.addSeries): no app
  code reaches them, so they stay out of the build; the build uses new XYSeries("") and dataset.addSeries(series)
  instead. */
final class ChartRenderTaskInternals {

    // kind 0: new XYSeries("")
    void inlined1() {
         J6.d_2 series = new J6.d_2();
         // The title is set to an empty string rather than left unset, so the series still has a
         // usable title.
         series.U = "";
    }

    // kind 0: dataset.addSeries(series)
    void inlined2() {
            dataset.U.add(series);
    }

    // kind 1: new XYSeries("")
    void inlined3() {
               J6.d_2 series = new J6.d_2();
               series.U = "";
    }

    // kind 1: dataset.addSeries(series)
    void inlined4() {
                  dataset.U.add(series);
    }
}
