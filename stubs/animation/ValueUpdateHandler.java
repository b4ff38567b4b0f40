// Stand-in for a library animation internal (an animator target updated from each frame) as the
// app's merged animation listener calls it. No app screen creates one.
package animation;

import android.animation.ValueAnimator;

public class ValueUpdateHandler {
    public Object lastValue;

    public static void update(ValueUpdateHandler handler, ValueAnimator animation) {
        handler.lastValue = animation.getAnimatedValue();
    }
}
