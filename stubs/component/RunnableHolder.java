// Stand-in for a library holder of one pending runnable (tasks.TaskRunnable kind 9). Nothing in
// the app builds one.
package component;

public class RunnableHolder {
    public Runnable pendingRunnable;
}
