/*
 * Wraps a Context to reach the measurement host's logger and to start emoji metadata loading off
 * the calling thread. load builds a pool with at most one thread, which ends after 15 idle
 * seconds. It then hands this object, the callback and the pool to a DispatchRunnable of kind 7,
 * which reads the context kept here.
 */
package app.component;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

import app.emoji.MetadataLoader;
import app.emoji.NamedThreadFactory;
import app.loader.LoaderCallback;
import app.measurement.MeasurementHost;
import app.measurement.MeasurementLogger;
import app.task.DispatchRunnable;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ContextViewModelFactory implements MetadataLoader {
    public final Context context;

    /**
     * The byte argument is ignored and only selects this overload, which stores the context
     * exactly as given, with no null check.
     */
    public ContextViewModelFactory(Context context, byte marker) {
        this.context = context;
    }

    public MeasurementLogger getMeasurementService() {
        MeasurementLogger logger = MeasurementHost.getInstance(this.context, null, null).logger;
        MeasurementHost.ensureInitialized(logger);
        return logger;
    }

    public void startLocalMeasurementService() {
        MeasurementLogger logger = MeasurementHost.getInstance(this.context, null, null).logger;
        MeasurementHost.ensureInitialized(logger);
        logger.verbose.log("Local AppMeasurementService is starting up");
    }

    public ContextViewModelFactory(Context context, int mode) {
        switch (mode) {
            // Mode 3 keeps the application context instead of the one passed in; every other mode
            // requires a non-null context and stores it as is.
            case 3:
                this.context = context.getApplicationContext();
                return;
            default:
                Preconditions.checkNotNull(context);
                this.context = context;
                return;
        }
    }

    @Override // app.emoji.MetadataLoader
    public void load(LoaderCallback loadState) {
        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer");
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        // With a core size of zero and core timeout enabled, the single worker ends after 15 idle
        // seconds, so no thread outlives the loading work for long.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        threadPoolExecutor.execute(new DispatchRunnable(this, loadState, threadPoolExecutor, 7));
    }
}
