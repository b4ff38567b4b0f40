// Stand-in for Material SideSheetBehavior's state-settling tracker (its settle step was R8-merged
// into tasks.TaskRunnable kind 16). behavior stands for the side sheet behaviour's internals: its
// drag helper, its state, and the setter of the state. Nothing in the app builds one.
package sheets;

public class SideSheetHolder {
    public boolean settlingPending;
    public int targetState;
    public Behavior behavior;

    /** Posts the next settle step. */
    public void settleTo(int state) {
    }

    public static class Behavior {
        public DragHelper viewDragHelper;
        public int state;

        public void setStateInternal(int state) {
        }
    }

    public static class DragHelper {
        /** Moves the sheet one step; false once it has settled. */
        public boolean continueSettling() {
            // Always false here, so a settle loop ends at once; ViewDragHelper's continueSettling
            // returns true while the view is still moving.
            return false;
        }
    }
}
