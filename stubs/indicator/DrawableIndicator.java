// Stand-in for the image indicator of the speedometer library com.github.anastr:speedviewlib (not on Maven Central),
// under the name the app's code gives it (indicator.DrawableIndicator): a gauge needle drawn from a drawable.
package indicator;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class DrawableIndicator {

    public final Context context;
    public final Drawable drawable;

    public DrawableIndicator(Context context, Drawable drawable) {
        this.context = context;
        this.drawable = drawable;
    }
}
