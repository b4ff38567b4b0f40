/*
 * Marks one row as changed: it passes the start position adapterPosition2 and a count of 1 to f on
 * the adapter's U_3, so the range covers just that item.
 */
package app.list;

/** Library internals that R8 inlined into ItemActionClickListener (recyclerview:
  RecyclerView.Adapter.notifyItemRangeChanged, which notifies the adapter's observable): no app code reaches them,
  so they stay out of the build; the build uses notifyItemRangeChanged(position, 1) instead. */
final class ItemActionClickListenerInternals {

    // RecyclerView.Adapter.notifyItemRangeChanged(adapterPosition2, 1)
    void inlined1() {
                    actionListAdapter2.U_3.f(adapterPosition2, 1);
    }
}
