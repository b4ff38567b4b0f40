// Stand-in for Firebase's analytics connector (app.task.DispatchRunnable kind 4). Without Firebase
// Analytics on the device, logged events go nowhere.
package app.analytics;

import android.os.Bundle;

public class AnalyticsConnectorImpl implements AnalyticsConnector {
    public void logEvent(String origin, String name, Bundle params) {
    }
}
