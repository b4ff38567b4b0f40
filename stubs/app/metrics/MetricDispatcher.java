// Stand-in for Firebase Performance's transport manager (its trace, network-request and gauge
// logging steps were R8-merged into app.task.DispatchRunnable kinds 1 to 3). Nothing in the app
// builds one; without Firebase Performance nothing is sent.
package app.metrics;

import app.proto.MetricRecordBuilder;
import app.proto.ProcessState;

public class MetricDispatcher {
    public void dispatch(MetricRecordBuilder builder, ProcessState state) {
    }
}
