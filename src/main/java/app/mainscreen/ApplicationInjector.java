package app.mainscreen;

/**
 * Injector entry point of the application; CoreComponent implements it. Declares no members.
 */
public interface ApplicationInjector {
}
