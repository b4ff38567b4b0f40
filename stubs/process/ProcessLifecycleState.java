// Stand-in for androidx.lifecycle ProcessLifecycleOwner's internal counters (its delayed
// pause/stop dispatch was R8-merged into tasks.TaskRunnable kind 7): the started and resumed
// activity counts, whether pause and stop were sent, and the process registry.
// Nothing in the app builds one; the app reads ProcessLifecycleOwner.get() itself.
package process;

import androidx.lifecycle.LifecycleRegistry;

public class ProcessLifecycleState {
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public LifecycleRegistry registry;
}
