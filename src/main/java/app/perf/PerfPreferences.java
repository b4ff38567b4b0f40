/*
 * Holds a lazily opened SharedPreferences handle behind a process-wide singleton and writes typed
 * values to it. initialize queues a kind 0 DispatchTask on a single-thread executor that opens the
 * file off the caller's thread; each put method calls initialize while the handle is null and
 * returns without writing if it is still null, as it usually is until that task has run.
 */
package app.perf;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.CoreApp;
import app.perflog.PerfLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PerfPreferences {

    public static final PerfLogger logger = PerfLogger.getInstance();

    public static PerfPreferences instance = null;

    /**
     * volatile because the executor thread writes it while callers read it.
     */
    public volatile SharedPreferences prefs = null;
    public final ExecutorService executor;

    public PerfPreferences(ExecutorService executor) {
        this.executor = executor;
    }

    /**
     * The first getInstance call only probes: an IllegalStateException means the app core is not
     * set up, so null is returned and initialize then does nothing.
     */
    public static Context getAppContext() {
        try {
            CoreApp.getInstance();
        } catch (IllegalStateException ignored) {
            return null;
        }
        CoreApp app = CoreApp.getInstance();
        app.checkNotDeleted();
        return app.applicationContext;
    }

    public static synchronized PerfPreferences getInstance() {
        if (instance == null) {
            instance = new PerfPreferences(Executors.newSingleThreadExecutor());
        }

        return instance;
    }

    public final synchronized void initialize(final Context context) {
        if (prefs == null && context != null) {
            executor.execute(new DispatchTask(this, 0, context));
        }
    }

    public final void putLong(String key, long value) {
        if (prefs == null) {

            initialize(getAppContext());


            if (prefs == null) {
                return;
            }
        }

        prefs.edit().putLong(key, value).apply();
    }

    public final void putString(String key, String value) {
        if (prefs == null) {

            initialize(getAppContext());


            if (prefs == null) {
                return;
            }
        }

        if (value != null) {
            prefs.edit().putString(key, value).apply();
        } else {
            prefs.edit().remove(key).apply();
        }
    }

    public final void putBoolean(String key, boolean value) {
        if (prefs == null) {

            initialize(getAppContext());


            if (prefs == null) {
                return;
            }
        }

        prefs.edit().putBoolean(key, value).apply();
    }

    public final void putDouble(String key, double value) {
        if (prefs == null) {

            initialize(getAppContext());


            if (prefs == null) {
                return;
            }
        }

        // Stores the exact bit pattern, e.g. 1.0 becomes 0x3FF0000000000000; a reader must turn it
        // back with Double.longBitsToDouble.
        prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }
}
