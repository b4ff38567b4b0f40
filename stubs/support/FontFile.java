// Stand-in for androidx.core's font file mapping (tasks.TaskRunnable kind 12).
package support;

import android.content.Context;
import android.net.Uri;

import java.nio.ByteBuffer;

public final class FontFile {
    private FontFile() {
    }

    /** Maps the font file into memory; null when it cannot be opened. */
    public static ByteBuffer open(Context context, Uri uri) {
        // Always null here; androidx.core maps the file through the content resolver and gives
        // null only when opening it fails.
        return null;
    }
}
