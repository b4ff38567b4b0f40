package app.list;

import android.view.View;

import app.model.ItemModel;

/**
 * action 0 reports a plain item click. Any other value stores "1" under the item's key and then
 * notifies actionListener.
 */
public final class ItemActionClickListener implements View.OnClickListener {

    public final ActionViewHolder holder;
    public final int action;

    public ItemActionClickListener(ActionViewHolder actionViewHolder, int i) {
        action = i;
        holder = actionViewHolder;
    }

    @Override
    public final void onClick(View view) {

        switch (this.action) {
            case 0:
                ActionViewHolder dialogViewHolder = this.holder;
                int adapterPosition = dialogViewHolder.getBindingAdapterPosition();
                // -1 means no current position, and the click is dropped.
                if (adapterPosition != -1) {
                    ItemListAdapter actionListAdapter = dialogViewHolder.adapter;
                    actionListAdapter.itemClickListener.onItemSelected(adapterPosition, (ItemModel) actionListAdapter.getItem(adapterPosition));
                }
                return;
            default:
                ActionViewHolder dialogViewHolder2 = this.holder;
                int adapterPosition2 = dialogViewHolder2.getBindingAdapterPosition();
                if (adapterPosition2 != -1) {

                    ItemListAdapter actionListAdapter2 = dialogViewHolder2.adapter;
                    ItemModel item = (ItemModel) actionListAdapter2.getItem(adapterPosition2);
                    String key = ((ItemModel) actionListAdapter2.getItem(adapterPosition2)).mac;

                    // The key is written before actionListener runs, so the listener is called
                    // only after the item is marked.
                    actionListAdapter2.store.putString3(key, "1");
                    actionListAdapter2.actionListener.onItemSelected(adapterPosition2, item);
                    actionListAdapter2.notifyItemRangeChanged(adapterPosition2, 1);
                    return;
                }
        }
    }

}
