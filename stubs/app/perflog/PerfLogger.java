// Stand-in for Firebase Performance's logger as the app's decompiled copy of its preference cache
// obtains it.
package app.perflog;

import android.util.Log;

public final class PerfLogger {
    private static final PerfLogger INSTANCE = new PerfLogger();

    private PerfLogger() {
    }

    public static PerfLogger getInstance() {
        return INSTANCE;
    }

    /**
     * Always logs; Firebase Performance checks a logcat flag.
     */
    public void debug(String message) {
        Log.d("FirebasePerformance", message);
    }
}
