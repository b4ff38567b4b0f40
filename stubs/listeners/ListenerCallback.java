// Stand-in for the notify runnable of a library listener registration (tasks.TaskRunnable kind
// 1). Nothing in the app builds one.
package listeners;

public class ListenerCallback implements Runnable {
    public final int kind;
    public final ListenerHolder holder;

    public ListenerCallback(int kind, ListenerHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void run() {
    }
}
