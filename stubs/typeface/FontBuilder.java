// Stand-in for androidx.core's typeface builder implementation (tasks.TaskRunnable kind 12).
package typeface;

import android.content.Context;
import android.graphics.Typeface;

import fontrequest.FontLoader;

public class FontBuilder {
    public static final FontBuilder impl = new FontBuilder();

    /** Builds a typeface from the fonts; null when none can be read. */
    public Typeface buildTypeface(Context context, FontLoader.Result[] fonts, int style) {
        // Always null here, even for readable fonts; androidx.core builds the typeface from the
        // given font files.
        return null;
    }
}
