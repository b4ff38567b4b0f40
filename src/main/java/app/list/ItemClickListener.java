package app.list;

import android.view.View;

import app.model.ItemModel;

/**
 * The position field selects the behaviour. 0 handles row clicks, and any other value handles
 * action button clicks.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final int position;

    public final AltActionViewHolder holder;

    public ItemClickListener(AltActionViewHolder holder, int position) {
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (position) {
            case 0:
                final AltActionViewHolder viewHolder = holder;
                final int position = viewHolder.getAdapterPosition();
                // -1 means the holder has no current position, so the click is ignored.
                if (position != -1) {
                    final ItemListAdapter adapter = viewHolder.adapter;
                    adapter.itemClickListener.onItemSelected(position, (ItemModel) adapter.getItem(position));
                }
                break;
            default:
                final app.list.AltActionViewHolder holder = this.holder;
                final int position1 = holder.getAdapterPosition();
                if (position1 != -1) {
                    final ItemListAdapter adapter = holder.adapter;
                    final ItemModel object = (ItemModel) adapter.getItem(position1);
                    final ItemModel object1 = (ItemModel) adapter.getItem(position1);
                    // The store is written before the listener runs. Then only this one row is
                    // rebound.
                    adapter.store.putString3(object1.mac, "0");
                    adapter.actionListener.onItemSelected(position1, object);
                    adapter.notifyItemRangeChanged(position1, 1);
                }
                break;
        }

    }
}
