// Stand-in for Firebase Analytics' measurement-service host as the app's merged factory calls it.
package app.measurement;

import android.content.Context;

public final class MeasurementHost {
    private static MeasurementHost instance;
    public final MeasurementLogger logger = new MeasurementLogger();

    private MeasurementHost() {
    }

    /**
     * Arguments ignored here; the real host is built from them.
     */
    public static synchronized MeasurementHost getInstance(Context context, Object params, Long initTime) {
        if (instance == null) {
            instance = new MeasurementHost();
        }
        return instance;
    }

    public static void ensureInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
