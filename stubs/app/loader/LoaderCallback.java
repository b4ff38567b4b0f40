// Stand-in for EmojiCompat's metadata-loader callback (onLoaded / onFailed), as the app's decompiled
// copies call it.
package app.loader;

public abstract class LoaderCallback {
    public abstract void onLoaded(Object metadataRepo);

    public abstract void onFailed(Throwable throwable);
}
