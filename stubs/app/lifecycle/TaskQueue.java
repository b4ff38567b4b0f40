// Stand-in for the Maps SDK's deferred-lifecycle helper state (the MapView delegate once created,
// the lifecycle calls queued until then, and the saved state). app.lifecycle.Dispatcher replays the
// queue; RestoreTask / ResumeTask are such queued calls.
package app.lifecycle;

import android.os.Bundle;

import java.util.LinkedList;

public class TaskQueue {
    public Object delegate;
    public LinkedList<Task> pendingTasks = new LinkedList<>();
    public Bundle savedState;
}
