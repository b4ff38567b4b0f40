// Stand-in for a library event observer interface (R8-merged into app.lifecycle.Dispatcher, which
// forwards each event to an ActivityListener).
package observer;

public interface DataObserver {
    void onEvent(AdapterEvent event);
}
