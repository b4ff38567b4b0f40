/*
 * Keeps a retained-scope component and a settings handle. Its override of b looks up the retained
 * lifecycle from that component through a Hilt entry point, confirms it is running on the main
 * thread, and then walks the lifecycle's listeners.
 */
package app.component;

import android.os.Looper;

import androidx.lifecycle.S_2;

import app.common.ThreadUtil;
import app.lifecycle.RetainedLifecycle;
import app.mainscreen.RetainedScopeComponent;
import app.util.MapUiSettings;

import com.google.android.gms.internal.measurement.D1_2;

import dagger.hilt.EntryPoints;

import java.util.Iterator;

public final class ActivityRetainedViewModel extends S_2 {
    public final RetainedScopeComponent factory;
    public final MapUiSettings extras;

    public ActivityRetainedViewModel(RetainedScopeComponent component, MapUiSettings handle) {
        this.factory = component;
        this.extras = handle;
    }

    @Override // androidx.lifecycle.S_2
    public final void b() {
        RetainedLifecycle lifecycle = (RetainedLifecycle) ((RetainedScopeComponent) (RetainedLifecycleEntryPoint) EntryPoints.get(this.factory, RetainedLifecycleEntryPoint.class)).retainedLifecycleProvider.get();
        lifecycle.getClass();
        // The main thread is looked up once, on first use, and cached in a static field shared
        // through ThreadUtil; later calls only compare against it.
        if (ThreadUtil.mainThread == null) {
            ThreadUtil.mainThread = Looper.getMainLooper().getThread();
        }
        // A call from any other thread throws here, before any listener is touched.
        if (Thread.currentThread() != ThreadUtil.mainThread) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        Iterator iterator = lifecycle.listeners.iterator();
        if (iterator.hasNext()) {
            D1_2.q(iterator.next());
            throw null;
        }
    }
}
