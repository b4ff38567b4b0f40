// Stand-in for Crashlytics' report sender (its transport; app.perf.DispatchTask kind 14 forces an
// upload).
package app.reports;

import app.transport.TransportClient;

public class ReportSendQueue {
    public TransportClient transport;
}
