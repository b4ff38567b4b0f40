// Stand-in for the chart library achartengine (org.achartengine, not on Maven Central): the view that draws a chart.
// This one draws plain line charts: background, optional axes and grid, each series as a line from its points with
// the area below filled when the series renderer asks for it.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class GraphicalView extends View {

    private final XYMultipleSeriesDataset dataset;
    private final XYMultipleSeriesRenderer renderer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        super(context);
        this.dataset = dataset;
        this.renderer = renderer;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(renderer.highlightColor);
        float left = renderer.offsetX;
        float top = renderer.offsetY;
        float right = getWidth() - renderer.offsetX;
        float bottom = getHeight() - renderer.offsetY;
        if (right <= left || bottom <= top) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(renderer.backgroundColor);
        canvas.drawRect(left, top, right, bottom, paint);
        double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = 0;
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            XYSeries series = dataset.getSeriesAt(s);
            for (int i = 0; i < series.getItemCount(); i++) {
                minX = Math.min(minX, series.getX(i));
                maxX = Math.max(maxX, series.getX(i));
                maxY = Math.max(maxY, series.getY(i));
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(renderer.gridColor);
        if (renderer.showGrid) {
            // Draws three fixed horizontal lines and no vertical ones, while achartengine places
            // its grid lines at the axis labels.
            for (int i = 1; i < 4; i++) {
                float y = top + (bottom - top) * i / 4f;
                canvas.drawLine(left, y, right, y, paint);
            }
        }
        if (renderer.showXAxis) {
            canvas.drawLine(left, bottom, right, bottom, paint);
        }
        if (renderer.showYAxis) {
            canvas.drawLine(left, top, left, bottom, paint);
        }
        if (minX == Double.MAX_VALUE) {
            return;
        }
        double spanX = maxX > minX ? maxX - minX : 1;
        // Y always scales from 0 up to the largest y, so negative values land below the plot,
        // while achartengine takes the lower bound from the data or the renderer.
        double spanY = maxY > 0 ? maxY : 1;
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            XYSeries series = dataset.getSeriesAt(s);
            if (series.getItemCount() == 0) {
                continue;
            }
            XYSeriesRenderer seriesRenderer = s < renderer.configs.size()
                    ? (XYSeriesRenderer) renderer.configs.get(s) : new XYSeriesRenderer();
            Path line = new Path();
            for (int i = 0; i < series.getItemCount(); i++) {
                float x = (float) (left + (series.getX(i) - minX) / spanX * (right - left));
                float y = (float) (bottom - series.getY(i) / spanY * (bottom - top));
                if (i == 0) {
                    line.moveTo(x, y);
                } else {
                    line.lineTo(x, y);
                }
            }
            for (Object o : seriesRenderer.lines) {
                XYSeriesRenderer.FillOutsideLine fill = (XYSeriesRenderer.FillOutsideLine) o;
                // Any type but NONE fills down to the plot's bottom edge here, while achartengine
                // fills above the line, below it or to the bounds, according to the type.
                if (fill.type == XYSeriesRenderer.FillOutsideLine.Type.NONE) {
                    continue;
                }
                Path area = new Path(line);
                area.lineTo((float) (left + (series.getX(series.getItemCount() - 1) - minX) / spanX * (right - left)), bottom);
                area.lineTo((float) (left + (series.getX(0) - minX) / spanX * (right - left)), bottom);
                area.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(fill.color);
                canvas.drawPath(area, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(seriesRenderer.strokeWidth);
            paint.setColor(seriesRenderer.color);
            canvas.drawPath(line, paint);
        }
    }
}
