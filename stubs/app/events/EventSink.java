// Stand-in for a library event sink (app.perf.DispatchTask kind 3 delivers an EventPair to it).
package app.events;

public interface EventSink {
    void deliver(Object first, Object second);
}
