package splash;

/**
 * Injector entry point of SplashActivity; ActivityScopeComponent implements it. Declares no members.
 */
public interface SplashActivityInjector {
}
