// Stand-in for a library internal named by SpeedTestTask, a merged class decompiled with the app: only its engine
// (kind 3) and kind 2 run in the app; the kind that uses this type is never created. Members: the ones that code uses.
// Stands for a WorkManager worker host whose result handler gets a constraints request.
package api;

import request.ConstraintsRequest;

public class WorkerHost {

    public ResultHandler resultHandler;

    public interface ResultHandler {
        void handle(ConstraintsRequest request);
    }
}
