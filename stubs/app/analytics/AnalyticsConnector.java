// Stand-in for Firebase's analytics connector interface, as Remote Config's personalization
// logger reads it (app.task.DispatchRunnable kind 4).
package app.analytics;

public interface AnalyticsConnector {
}
