package app.listeners;

/**
 * Activity injector entry point; AppComponent implements it. Declares no members.
 */
public interface ResultHost {
}
