/*
 * Handles clicks for ItemListAdapter rows. Action 0 passes the tapped position and item to the
 * adapter's itemClickListener. Any other action marks the item by storing "1" under its mac,
 * reports it to actionListener and redraws that one row.
 */
package app.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ItemModel;

public final class ItemActionClickListener implements View.OnClickListener {

    public final ActionViewHolder holder;
    /**
     * Read on each click; 0 selects the first branch and every other value selects the second.
     */
    public final int action;

    public ItemActionClickListener(ActionViewHolder actionViewHolder, int action) {
        this.action = action;
        holder = actionViewHolder;
    }

    @Override
    public final void onClick(View view) {

        switch (this.action) {
            case 0:
                int adapterPosition = holder.getBindingAdapterPosition();
                // NO_POSITION means no current position, and the click is dropped.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    ItemListAdapter adapter = holder.adapter;
                    adapter.itemClickListener.onItemSelected(adapterPosition, adapter.getItem(adapterPosition));
                }
                return;
            default:
                int position = holder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {

                    ItemListAdapter adapter = holder.adapter;
                    ItemModel item = (ItemModel) adapter.getItem(position);

                    adapter.store.putString(item.mac, "1");
                    adapter.actionListener.onItemSelected(position, item);
                    // Runs after the store write and the listener call, so the single rebound row
                    // (count 1) is drawn after both.
                    adapter.notifyItemRangeChanged(position, 1);
                    return;
                }
        }
    }

}
