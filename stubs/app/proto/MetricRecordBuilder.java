// Stand-in for the builder of Firebase Performance's metric record (app.task.DispatchRunnable
// kinds 1 to 3).
package app.proto;

public class MetricRecordBuilder {
    public MetricRecord instance = new MetricRecord();

    /** Gives the builder its own record before a write. */
    public void copyOnWrite() {
    }
}
