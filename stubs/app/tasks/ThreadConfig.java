// Stand-in for a library thread factory's settings (priority and StrictMode policy applied to each
// thread before its runnable; app.perf.DispatchTask kind 8).
package app.tasks;

import android.os.StrictMode;

public class ThreadConfig {
    public int priority;
    public StrictMode.ThreadPolicy threadPolicy;
}
