// Stand-in for a library listener registration whose notify step was R8-merged into
// tasks.TaskRunnable kind 1: the executor the listener is called on. Nothing in the app builds one.
package listeners;

import java.util.concurrent.Executor;

public class ListenerHolder {
    public Executor taskExecutor;
}
