// Stand-in for Firebase Performance's metric record message (app.task.DispatchRunnable kinds 1 to
// 3): one record carries a trace, a network request or a gauge.
package app.proto;

public class MetricRecord {
    public TraceMetric trace;
    public NetworkRequestMetric networkRequest;
    public GaugeMetric gauge;

    public static MetricRecordBuilder newBuilder() {
        return new MetricRecordBuilder();
    }

    /**
     * No null check here; protobuf setters throw on null.
     */
    public static void setTrace(MetricRecord record, TraceMetric metric) {
        record.trace = metric;
    }

    public static void setNetworkRequest(MetricRecord record, NetworkRequestMetric metric) {
        record.networkRequest = metric;
    }

    public static void setGauge(MetricRecord record, GaugeMetric metric) {
        record.gauge = metric;
    }
}
