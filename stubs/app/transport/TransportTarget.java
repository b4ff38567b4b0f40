// Stand-in for Firebase datatransport's TransportContext (a destination, possibly with a priority).
package app.transport;

import app.delivery.SendPriority;

public class TransportTarget {
    public SendPriority priority;

    public TransportTarget withPriority(SendPriority priority) {
        TransportTarget target = new TransportTarget();
        target.priority = priority;
        return target;
    }
}
