// Stand-in for play-services-tasks' internal Task implementation (app.lifecycle.Dispatcher kind
// 18 makes one). complete() marks it done without a result.
package tasks;

public class TaskImpl {
    public boolean complete;

    public void complete() {
        complete = true;
    }
}
