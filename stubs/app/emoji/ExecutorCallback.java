// Stand-in for EmojiCompat initializer's loader callback wrapper (app.task.DispatchRunnable kind
// 7): it passes the result on and then shuts the loading executor down.
package app.emoji;

import java.util.concurrent.ThreadPoolExecutor;

import app.loader.LoaderCallback;

public class ExecutorCallback extends LoaderCallback {
    public final LoaderCallback callback;
    public final ThreadPoolExecutor executor;

    public ExecutorCallback(LoaderCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(Object metadataRepo) {
        try {
            callback.onLoaded(metadataRepo);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        try {
            callback.onFailed(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
