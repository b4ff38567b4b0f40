// Stand-in for the section class of the speedometer library com.github.anastr:speedviewlib (not on Maven Central),
// under the name the app's code gives it (meter.MeterSection): one coloured part of a gauge's arc, from startOffset
// to endOffset (0..1 of the arc). Only the members the app uses are here.
package meter;

import com.github.anastr.speedviewlib.Speedometer;

public class MeterSection {

    /** The gauge this section is drawn on, or null once removed. */
    public Speedometer gauge;
    public final float startOffset;
    public final float endOffset;
    public int color;
    public float width;
    public final SectionStyle style;

    public MeterSection(float startOffset, float endOffset, int color, float width, SectionStyle style) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.color = color;
        this.width = width;
        this.style = style;
    }

    /** Puts this section on a gauge. */
    public void attach(Speedometer gauge) {
        this.gauge = gauge;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        if (gauge != null) {
            gauge.invalidate();
        }
    }
}
