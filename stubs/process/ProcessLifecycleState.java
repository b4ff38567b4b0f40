// Stand-in for androidx.lifecycle ProcessLifecycleOwner's internal counters (its delayed
// pause/stop dispatch was R8-merged into tasks.TaskRunnable kind 7). U and V count started and
// resumed activities, W and X tell that pause and stop were sent, Z is the process registry.
// Nothing in the app builds one; the app reads ProcessLifecycleOwner.get() itself.
package process;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class ProcessLifecycleState {
    public int U;
    public int V;
    public boolean W = true;
    public boolean X = true;
    public Registry Z;

    public static class Registry extends LifecycleRegistry {
        public Registry(LifecycleOwner owner) {
            super(owner);
        }

        /** Moves the registry to the state after the event. */
        public void d(Lifecycle.Event event) {
            handleLifecycleEvent(event);
        }
    }
}
