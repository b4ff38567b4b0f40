package app.lifecycle;

/**
 * Entry point of the application component; CoreComponent implements it. Declares no members.
 */
public interface LifecycleHook {
}
