// Stand-in for a library pending keyed request (app.perf.DispatchTask kind 11 answers it).
package app.requests;

public class PendingRequest {
    public Object listener;
    public Object key;
}
