// Stand-in for EmojiCompat's config (app.task.DispatchRunnable kind 7): the loader that reads the
// emoji font metadata.
package app.emojiconfig;

import app.emoji.MetadataLoader;

public class EmojiConfig {
    public MetadataLoader metadataLoader;
}
