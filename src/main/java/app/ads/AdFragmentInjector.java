package app.ads;

/**
 * Fragment injector entry point; ModuleComponent implements it. Declares no members.
 */
public interface AdFragmentInjector {
}
