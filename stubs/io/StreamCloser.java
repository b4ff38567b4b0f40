// Stand-in for a library's quiet stream close helper (tasks.TaskRunnable kind 13).
package io;

import java.io.IOException;
import java.io.InputStream;

public final class StreamCloser {
    private StreamCloser() {
    }

    public static void close(InputStream stream) {
        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }
}
