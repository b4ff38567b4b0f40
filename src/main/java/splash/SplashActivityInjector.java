package splash;

/**
 * Injector entry point of SplashActivity; AppComponent implements it. Declares no members.
 */
public interface SplashActivityInjector {
}
