// Stand-in for EmojiCompat's font-request metadata loader (app.task.DispatchRunnable kind 7): the
// executor it loads on is set under its lock. Without a font provider, loading fails.
package app.emoji;

import java.util.concurrent.Executor;

import app.loader.LoaderCallback;

public class FontMetadataLoader implements MetadataLoader {
    public final Object lock = new Object();
    public Executor executor;

    @Override
    public void load(LoaderCallback callback) {
        callback.onFailed(new RuntimeException("EmojiCompat font provider not available on this device."));
    }
}
