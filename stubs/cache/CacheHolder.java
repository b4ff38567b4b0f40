// Stand-in for Crashlytics' user-metadata keys store (its write-to-disk step was R8-merged into
// tasks.TaskRunnable kind 3). Nothing in the app builds one.
package cache;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public class CacheHolder {
    /** The write that is queued, if any. */
    public final AtomicReference<Object> pendingWrite = new AtomicReference<>();
    /** The keys; the mark tells that they changed since the last write. */
    public final AtomicMarkableReference<KeysMap> entries =
            new AtomicMarkableReference<>(new KeysMap(), false);
    public Session session;
    public boolean isInternal;

    public static class KeysMap {
        public final Map<String, Object> keys = new HashMap<>();

        public synchronized Map<String, Object> snapshot() {
            return new HashMap<>(keys);
        }
    }

    public static class Session {
        public String sessionId;
        public Writer writer;
    }

    public static class Writer {
        /**
         * Writes nothing here; Crashlytics persists the keys to a session file.
         */
        public void writeEntries(String sessionId, Map<String, Object> entries, boolean isInternal) {
        }
    }
}
