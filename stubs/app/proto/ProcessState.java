// Stand-in for Firebase Performance's application process state (app.task.DispatchRunnable kinds
// 1 to 3).
package app.proto;

public enum ProcessState {
    FOREGROUND,
    BACKGROUND,
}
