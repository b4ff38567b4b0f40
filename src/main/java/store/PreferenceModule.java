package store;

/**
 * Injected with the other application services; the screens take it from the component but use
 * none of its members.
 */
public final class PreferenceModule {
}
