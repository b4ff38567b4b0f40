package app.ads;

/**
 * Injector entry point of NativeAdActivity; AppComponent implements it. Declares no members.
 */
public interface NativeAdActivityInjector {
}
