// Stand-in for recyclerview's AdapterListUpdateCallback target (R8-merged into
// app.lifecycle.Dispatcher, whose ListChangeListener role forwards list changes here). Nothing in the
// app builds one; the member is the one Dispatcher uses.
package widget;

import androidx.recyclerview.widget.RecyclerView;

public class AdapterHolder {
    /** The adapter that is told about each change. */
    public RecyclerView.Adapter adapter;
}
