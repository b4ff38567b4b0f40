// Stand-in for the completion source Firebase Messaging answers when an intent was handled
// (app.task.DispatchRunnable's default branch).
package app.rpc;

public class RpcResponder {
    public void complete(Object result) {
    }
}
