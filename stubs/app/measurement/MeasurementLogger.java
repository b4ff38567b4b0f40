// Stand-in for Firebase Analytics' measurement-service logger as the app's merged factory calls it;
// messages go to the log.
package app.measurement;

import android.util.Log;

public final class MeasurementLogger {
    public final Level verbose = new Level();

    public static final class Level {
        public void log(String message) {
            Log.v("FA", message);
        }
    }
}
