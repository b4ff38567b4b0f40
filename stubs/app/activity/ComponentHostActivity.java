// Stand-in for androidx.activity.ComponentActivity's internals as R8 merged them into
// app.perf.DispatchTask kind 17 (register the back-invoker observer on its lifecycle). Nothing in
// the app builds one; the member is the one that task uses.
package app.activity;

import androidx.lifecycle.LifecycleRegistry;

public class ComponentHostActivity {
    public LifecycleRegistry lifecycleRegistry;
}
