/*
 * Tells every observer of the device list adapter that its whole data set has changed, through the
 * adapter's observable.
 */
package app.listeners;

/**
 * Library internals that R8 inlined into PageChangeListener (RecyclerView.Adapter): no app code
 * reaches them, so they stay out of the build; the build uses Adapter.notifyDataSetChanged()
 * instead.
 */
final class PageChangeListenerInternals {

    // RecyclerView.Adapter.notifyDataSetChanged(), inlined into onPageSelected.
    void inlined1() {
            deviceListAdapterHolder.observable.notifyChanged();
    }
}
