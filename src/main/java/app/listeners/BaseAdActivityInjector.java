package app.listeners;

/**
 * Injector entry point of BaseAdActivity; ActivityScopeComponent implements it. Declares no members.
 */
public interface BaseAdActivityInjector {
}
