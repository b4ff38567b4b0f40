package app.main;

/**
 * Fragment injector entry point; ModuleComponent implements it. Declares no members.
 */
public interface MainCallback {
}
