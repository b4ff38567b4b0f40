// Stand-in for EmojiCompat's font metadata reader (tasks.TaskRunnable kind 12).
package support;

import java.nio.ByteBuffer;

public final class MetadataReader {
    private MetadataReader() {
    }

    /** Reads the emoji metadata table of the font. */
    public static Object read(ByteBuffer buffer) {
        // Returns the buffer itself unparsed; EmojiCompat's reader parses the font's metadata
        // table into a metadata list.
        return buffer;
    }
}
