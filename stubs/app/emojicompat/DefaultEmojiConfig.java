// Stand-in for EmojiCompat's DefaultEmojiCompatConfig (app.task.DispatchRunnable kind 7). It
// finds the system's downloadable emoji font provider; this build's device has none, so create
// answers null, as the library does on such a device.
package app.emojicompat;

import android.content.Context;

import app.emojiconfig.EmojiConfig;

public final class DefaultEmojiConfig {
    private DefaultEmojiConfig() {
    }

    public static EmojiConfig create(Context context) {
        return null;
    }
}
