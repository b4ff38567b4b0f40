package app.listeners;

/**
 * Injector entry point of BaseAdActivity; AppComponent implements it. Declares no members.
 */
public interface BaseAdActivityInjector {
}
