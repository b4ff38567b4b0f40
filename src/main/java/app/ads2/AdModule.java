package app.ads2;

/**
 * Fragment injector entry point; ModuleComponent implements it. Declares no members.
 */
public interface AdModule {
}
