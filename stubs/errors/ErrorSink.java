// Stand-in for a library internal named by SpeedTestTask, a merged class decompiled with the app: only its engine
// (kind 3) and kind 2 run in the app; the kind that uses this type is never created. Members: the ones that code uses.
// Stands for a Play services client's connection-failed callback (client state and service are reset).
package errors;

import report.ErrorReport;

public abstract class ErrorSink {

    public Client client;

    public abstract void deliver(ErrorReport report);

    public abstract static class Client {
        public int state;
        public Object service;

        public abstract void log(Object event);
    }
}
