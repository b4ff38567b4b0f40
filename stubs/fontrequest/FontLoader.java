// Stand-in for EmojiCompat's font-request metadata loader (its load step was R8-merged into
// tasks.TaskRunnable kind 12). Nothing in the app builds one. As on a device without a
// downloadable-font provider, the font request answers "font not found" (status 1).
package fontrequest;

import android.content.Context;
import android.net.Uri;

import emoji.EmojiData;

public class FontLoader {
    public final Object lock = new Object();
    public Callback callback;
    public Context context;

    public Result fetchResult() {
        Result result = new Result();
        result.statusCode = 1;
        return result;
    }

    /** Releases the fetch resources once loading ended. */
    public void finish() {
    }

    public interface Callback {
        void onLoaded(EmojiData data);

        void onFailed(Throwable throwable);
    }

    /** One font of the answer: its status and its file. */
    public static class Result {
        public int statusCode;
        public Uri fileId;
    }
}
