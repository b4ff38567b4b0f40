package app.listeners;

/**
 * Activity injector entry point; ActivityScopeComponent implements it. Declares no members.
 */
public interface ResultHost {
}
