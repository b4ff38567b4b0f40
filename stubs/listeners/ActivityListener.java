// Stand-in for the library listener app.lifecycle.Dispatcher's DataObserver role forwards to.
package listeners;

import observer.AdapterEvent;

public interface ActivityListener {
    void dispatch(AdapterEvent event);
}
