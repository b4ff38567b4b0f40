/*
 * Wraps a context so that asking it for the layout inflater service returns an inflater cloned
 * into this wrapper, built once and then cached. All other services are passed to the base
 * context. Both constructors register an InflaterObserver on the fragment's lifecycle. One fetches
 * the source inflater lazily from the base context; the other starts from a given inflater.
 */
package app.component;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import app.fragment.ReplaceableFragment;
import app.observer.InflaterObserver;

/** Context that hands out a layout inflater cloned for itself. */
public final class LayoutInflaterContext extends ContextWrapper {
    public LayoutInflater cachedInflater;
    public LayoutInflater inflater;

    public LayoutInflaterContext(Context context, ReplaceableFragment fragment) {
        super(context);
        context.getClass();
        InflaterObserver observer = new InflaterObserver(1, this);
        this.inflater = null;
        fragment.getClass();
        fragment.lifecycle.addObserver(observer);
    }

    @Override // android.content.ContextWrapper, android.content.Context
    public final Object getSystemService(String key) {
        if ("layout_inflater".equals(key)) {
            // cachedInflater is the clone bound to this wrapper. inflater is only the source to
            // clone, fetched from the base context when the first constructor left it null.
            if (this.cachedInflater == null) {
                if (this.inflater == null) {
                    this.inflater = (LayoutInflater) getBaseContext().getSystemService("layout_inflater");
                }
                this.cachedInflater = this.inflater.cloneInContext(this);
            }
            return this.cachedInflater;
        }
        return getBaseContext().getSystemService(key);
    }

    public LayoutInflaterContext(LayoutInflater inflater, ReplaceableFragment fragment) {
        super(inflater.getContext());
        InflaterObserver observer = new InflaterObserver(1, this);
        this.inflater = inflater;
        fragment.getClass();
        fragment.lifecycle.addObserver(observer);
    }
}
