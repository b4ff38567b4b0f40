/*
 * Queued step of type 2 that rebuilds a container's content. When run, it empties the FrameLayout,
 * asks the queue delegate's onCreateView for a view using the stored inflater, parent and saved
 * state, and adds that view. Removing the old views first leaves only the new view in the
 * container.
 */
package app.lifecycle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class ViewTask implements Task {
    public final TaskQueue queue;
    public final FrameLayout container;
    public final LayoutInflater inflater;
    public final ViewGroup parent;
    public final Bundle savedState;

    public ViewTask(TaskQueue lifecycleDispatcher, FrameLayout frameLayout, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.queue = lifecycleDispatcher;
        this.container = frameLayout;
        this.inflater = layoutInflater;
        this.parent = viewGroup;
        this.savedState = bundle;
    }

    @Override
    public final int getType() {
        return 2;
    }

    @Override
    public final void run() {
        ViewGroup viewGroup = this.container;
        viewGroup.removeAllViews();
        viewGroup.addView(((LifecycleController) this.queue.delegate).onCreateView(this.inflater, this.parent, this.savedState));
    }
}
