package app.ads;

/**
 * Injector entry point of NativeAdActivity; ActivityScopeComponent implements it. Declares no members.
 */
public interface NativeAdActivityInjector {
}
