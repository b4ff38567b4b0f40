// Stand-in for a Firebase component provider (a deferred instance), as Remote Config's
// personalization logger reads it (app.task.DispatchRunnable kind 4).
package app.inject;

public interface InstanceProvider {
    Object get();
}
