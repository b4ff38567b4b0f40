// Stand-in for play-services-tasks' TaskCompletionSource as app.perf.DispatchTask's default kind
// uses it: complete with a value, or fail its task.
package app.async;

public class CompletionSource {
    public final PendingTask task = new PendingTask();

    /**
     * Completing twice just overwrites the result here; TaskCompletionSource throws once its task
     * is complete.
     */
    public void complete(Object result) {
        task.result = result;
        task.done = true;
    }

    public static class PendingTask {
        public Object result;
        public Exception failure;
        public boolean done;

        public void fail(Exception e) {
            failure = e;
            done = true;
        }
    }
}
