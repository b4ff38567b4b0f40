// Stand-in for the speedometer library com.github.anastr:speedviewlib (not on Maven Central): the ImageSpeedometer view,
// drawn by the simple gauge of the Speedometer stand-in.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.util.AttributeSet;

public class ImageSpeedometer extends Speedometer {

    public ImageSpeedometer(Context context) {
        super(context);
    }

    public ImageSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageSpeedometer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
