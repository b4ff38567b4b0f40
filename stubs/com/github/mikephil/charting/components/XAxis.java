// Stand-in for MPAndroidChart's XAxis (not served here): the members the app calls.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    protected XAxisPosition position = XAxisPosition.TOP;
    protected boolean avoidFirstLastClipping;

    /**
     * Stored only; labels here always go below the bars.
     */
    public void setPosition(XAxisPosition p) { position = p; }
    public XAxisPosition getPosition() { return position; }
    public void setAvoidFirstLastClipping(boolean b) { avoidFirstLastClipping = b; }
}
