// Stand-in for a library resource that is released from a posted task (tasks.TaskRunnable kind
// 14).
package theme;

public interface Releasable {
    void release();
}
