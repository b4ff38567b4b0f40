// Stand-in for Firebase datatransport's TransportImpl (its destination).
package app.transport;

public class TransportClient {
    public TransportTarget destination;
}
