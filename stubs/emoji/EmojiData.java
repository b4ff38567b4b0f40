// Stand-in for EmojiCompat's metadata repository: the emoji typeface and its metadata
// (tasks.TaskRunnable kind 12).
package emoji;

import android.graphics.Typeface;

public class EmojiData {
    public final Typeface typeface;
    public final Object metadata;

    public EmojiData(Typeface typeface, Object metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
