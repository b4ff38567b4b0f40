/*
 * Marks only the item at position1 as changed, by passing a range of length 1 to the adapter's
 * data observable. Neighbouring rows are left out of the range.
 */
package app.list;

/** Library internals that R8 inlined into ItemClickListener (recyclerview:
  RecyclerView.Adapter.notifyItemRangeChanged, which notifies the adapter's observable): no app code reaches them,
  so they stay out of the build; the build uses notifyItemRangeChanged(itemPosition, 1) instead. */
final class ItemClickListenerInternals {

    // RecyclerView.Adapter.notifyItemRangeChanged(position1, 1)
    void inlined1() {
                    adapter.dataObservable.notifyItemRangeChanged(position1, 1);
    }
}
