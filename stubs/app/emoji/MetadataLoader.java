// Stand-in for EmojiCompat's MetadataRepoLoader as the app's decompiled copy of the emoji
// initializer implements and calls it.
package app.emoji;

import app.loader.LoaderCallback;

public interface MetadataLoader {
    void load(LoaderCallback loadState);
}
