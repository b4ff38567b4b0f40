// Stand-in for a library pair of event values (app.perf.DispatchTask kind 3 delivers it).
package app.events;

public class EventPair {
    public Object first;
    public Object second;
}
