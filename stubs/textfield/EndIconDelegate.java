// Stand-in for a Material end-icon delegate whose state refresh was R8-merged into
// tasks.TaskRunnable kind 20. Nothing in the app builds one.
package textfield;

public class EndIconDelegate {
    public void updateState(boolean checked) {
    }
}
