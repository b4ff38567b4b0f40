/*
 * Keeps the connected and nearby device adapters in step as items are removed or moved. The first
 * two blocks remove one item at i from one list. The last two remove one item at position from one
 * list and insert one at insertPosition in the other.
 */
package app.listeners;

/** Library internals that R8 inlined into WhoisWifiDeviceListener (recyclerview:
  RecyclerView.Adapter.notifyItemRangeRemoved and notifyItemRangeInserted, which notify the adapter's observable):
  no app code reaches them, so they stay out of the build; the build uses notifyItemRangeRemoved and
  notifyItemRangeInserted on the ItemListAdapter instead. */
final class WhoisWifiDeviceListenerInternals {

    // RecyclerView.Adapter.notifyItemRangeRemoved(i, 1), mode 1
    void inlined1() {
                connectedAdapter.adapter.remove(i, 1);
    }

    // RecyclerView.Adapter.notifyItemRangeRemoved(i, 1), mode 3
    void inlined2() {
                nearbyAdapter.adapter.remove(i, 1);
    }

    // RecyclerView.Adapter.notifyItemRangeRemoved(position, 1), notifyItemRangeInserted(insertPosition, 1), result for a nearby device
    void inlined3() {
                    // Removal and insertion go to different adapters, so position and
                    // insertPosition index different lists.
                    connectedAdapter.adapter.remove(position, 1);
                    nearbyAdapter.adapter.insert(insertPosition, 1);
    }

    // RecyclerView.Adapter.notifyItemRangeRemoved(position, 1), notifyItemRangeInserted(insertPosition, 1), result for a connected device
    void inlined4() {
                    nearbyAdapter.adapter.remove(position, 1);
                    connectedAdapter.adapter.insert(insertPosition, 1);
    }
}
