// Stand-in for the chart library achartengine (org.achartengine, not on Maven Central): how one series is drawn. The
// members are the ones the app's code uses (it reads and sets them as fields).
package org.achartengine.renderer;

import java.util.ArrayList;

public class XYSeriesRenderer {

    /** Areas filled between the line and the chart's edge (FillOutsideLine). */
    public final ArrayList lines = new ArrayList();
    public int color = 0xFF0000FF;
    public float strokeWidth = 1f;
    /** Kept as set; lines are drawn straight. */
    public boolean smooth = true;
    public boolean showPoints = true;

    /** Fills the whole area below the line: replaces the fill list with one BOUNDS_ALL fill. */
    public void apply() {
        lines.clear();
        lines.add(new FillOutsideLine(FillOutsideLine.Type.BOUNDS_ALL));
    }

    /** One filled area of a line chart. */
    public static class FillOutsideLine {

        public enum Type {
            NONE, BOUNDS_ALL, BOUNDS_BELOW, BOUNDS_ABOVE, BELOW, ABOVE
        }

        public final Type type;
        public int color = 0x7D0000FF;

        public FillOutsideLine(Type type) {
            this.type = type;
        }

        /** Type by the number the app's code uses: 1 NONE, 2 BOUNDS_ALL, and so on in order. */
        public FillOutsideLine(int type) {
            this(Type.values()[type - 1]);
        }
    }
}
