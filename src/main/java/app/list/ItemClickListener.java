package app.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ItemModel;

/**
 * The action field selects the behaviour. 0 handles row clicks, and any other value handles
 * action button clicks.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final int action;

    public final AltActionViewHolder holder;

    public ItemClickListener(AltActionViewHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                final int position = holder.getAdapterPosition();
                // NO_POSITION means the holder has no current position, so the click is ignored.
                if (position != RecyclerView.NO_POSITION) {
                    final ItemListAdapter adapter = holder.adapter;
                    adapter.itemClickListener.onItemSelected(position, adapter.getItem(position));
                }
                break;
            default:
                final int itemPosition = holder.getAdapterPosition();
                if (itemPosition != RecyclerView.NO_POSITION) {
                    final ItemListAdapter adapter = holder.adapter;
                    final ItemModel item = (ItemModel) adapter.getItem(itemPosition);
                    // The store is written before the listener runs. Then only this one row is
                    // rebound.
                    adapter.store.putString(item.mac, "0");
                    adapter.actionListener.onItemSelected(itemPosition, item);
                    adapter.notifyItemRangeChanged(itemPosition, 1);
                }
                break;
        }

    }
}
