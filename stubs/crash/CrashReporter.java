// Stand-in for Firebase Crashlytics as the app starts it: there is no crash service here, so
// start only notes that crash reporting is on and nothing is sent anywhere.
package crash;

import android.content.Context;
import android.util.Log;

public final class CrashReporter {
    private final Context context;
    private boolean started;

    public CrashReporter(Context context) {
        this.context = context;
    }

    public void start() {
        started = true;
        Log.i("FirebaseCrashlytics", "Crash reporting started (no crash service on this device).");
    }

    public boolean isStarted() {
        return started;
    }
}
