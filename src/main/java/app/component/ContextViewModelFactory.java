package app.component;

import android.content.Context;

import androidx.lifecycle.S_2;
import androidx.lifecycle.T_2;

import app.checks.ArgumentChecks;
import app.emoji.MetadataLoader;
import app.emoji.NamedThreadFactory;
import app.entry.EntryPointAccessor;
import app.factory.FactoryDefaults;
import app.jvm.ClassRef;
import app.loader.LoaderCallback;
import app.mainscreen.CoreComponent;
import app.mainscreen.ServiceComponent;
import app.measurement.MeasurementHost;
import app.measurement.MeasurementLogger;
import app.task.DispatchRunnable;
import app.util.MapUiSettings;
import app.viewmodel.ModelExtras;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Wraps one context and serves as a view-model factory, a measurement-service accessor and an
 * emoji metadata loader.
 */
public final class ContextViewModelFactory implements T_2, MetadataLoader {
    public final Context context;

    /**
     * The marker only picks this overload. The context is stored as given, with no null check.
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

    @Override // androidx.lifecycle.T_2
    public S_2 c(Class cls) {
        throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
    }

    @Override // androidx.lifecycle.T_2
    public S_2 d(Class modelClass, ModelExtras extras) {
        MapUiSettings mapUiSettings = new MapUiSettings(6);
        mapUiSettings.data = extras;
        CoreComponent coreComponent = ((CoreComponent) (BaseFragment) EntryPointAccessor.fromApplication(this.context, BaseFragment.class)).self;
        ServiceComponent service = new ServiceComponent(coreComponent);
        return new ActivityRetainedViewModel(service, mapUiSettings);
    }

    @Override // androidx.lifecycle.T_2
    public S_2 g(ClassRef classRef, ModelExtras extras) {
        return FactoryDefaults.create(this, classRef, extras);
    }

    /**
     * Mode 3 keeps the application context instead of the given one. Every other mode requires a
     * non-null context and stores it as given.
     */
    public ContextViewModelFactory(Context context, int mode) {
        switch (mode) {
            case 3:
                this.context = context.getApplicationContext();
                return;
            default:
                ArgumentChecks.notNull(context);
                this.context = context;
                return;
        }
    }

    @Override // app.emoji.MetadataLoader
    public void load(LoaderCallback loadState) {
        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer");
        // At most one thread runs, over an unbounded queue. Because core threads may time out, the
        // thread ends after 15 idle seconds. The executor is passed into the kind-7 task so it can
        // be handed to the loader or shut down on failure.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        threadPoolExecutor.execute(new DispatchRunnable(this, loadState, threadPoolExecutor, 7));
    }
}
