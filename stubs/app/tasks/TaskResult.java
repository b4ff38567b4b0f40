// Stand-in for play-services-tasks' internal Task implementation as Tasks.call sets it
// (app.perf.DispatchTask kind 9): the result, or the exception.
package app.tasks;

public class TaskResult {
    public Object result;
    public Exception exception;

    /**
     * No completion checks or listeners here.
     */
    public void setResult(Object result) {
        this.result = result;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
