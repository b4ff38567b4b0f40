// Stand-in for play-services' task completion holder of a remote call (used by
// app.lifecycle.Dispatcher's location-settings roles).
package tasks;

public class RpcResponder {
    public TaskImpl handler;
}
