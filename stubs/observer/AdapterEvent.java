// Stand-in for a library event object passed through app.lifecycle.Dispatcher's DataObserver role.
package observer;

public class AdapterEvent {
}
