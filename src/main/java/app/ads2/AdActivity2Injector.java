package app.ads2;

/**
 * Injector entry point of AdActivity2; ActivityScopeComponent implements it. Declares no members.
 */
public interface AdActivity2Injector {
}
