// Stand-in for a library internal named by SpeedTestTask, a merged class decompiled with the app: only its engine
// (kind 3) and kind 2 run in the app; the kind that uses this type is never created. Members: the ones that code uses.
// Stands for a journalled cache stream that is flushed and rebuilt on a background runnable.
package cache;

import java.io.IOException;

public abstract class BufferedStream {

    public boolean initialized;
    public boolean closed;
    public boolean flushFailed;
    public boolean rebuildFailed;
    public int pendingOps;
    public Object sink;

    public abstract void flush() throws IOException;

    public abstract boolean needsRebuild() throws IOException;

    public abstract void rebuild() throws IOException;
}
