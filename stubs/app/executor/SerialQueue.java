// Stand-in for a serial executor (runs its tasks one after another; app.perf.DispatchTask kind 18
// is one queued task, which then starts the next).
package app.executor;

public interface SerialQueue {
    void scheduleNext();
}
