// Stand-in for a Firebase Performance metric message (app.task.DispatchRunnable kinds 1 to 3).
package app.proto;

public class GaugeMetric {
}
