// Stand-in for recyclerview's ListUpdateCallback (R8-merged into app.lifecycle.Dispatcher, which
// forwards each change to an adapter). Positions and counts as the adapter's notify methods take.
package compat;

public interface ListChangeListener {
    void notifyChanged(int position, int count);

    void notifyInserted(int position, int count);

    void notifyMoved(int fromPosition, int toPosition);

    void notifyRemoved(int position, int count);
}
