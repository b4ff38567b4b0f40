// Stand-in for a library dispatcher whose dispatch step was R8-merged into tasks.TaskRunnable
// kind 10. Nothing in the app builds one.
package component;

public class Dispatcher2 {
    public static void dispatch(Dispatcher2 dispatcher) {
    }
}
