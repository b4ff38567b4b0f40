// Stand-in for two library internals merged under one name: EmojiCompat's metadata-loader
// callback (onLoaded / onFailed) and Hilt's EntryPoints.get, as the app's decompiled copies call
// them.
package app.loader;

import dagger.hilt.EntryPoints;

public abstract class LoaderCallback {
    public abstract void onLoaded(Object metadataRepo);

    public abstract void onFailed(Throwable throwable);

    public static <T> T getEntryPoint(Object component, Class<T> entryPoint) {
        return EntryPoints.get(component, entryPoint);
    }
}
