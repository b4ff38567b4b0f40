/*
 * Row holder for the adapter's other mode, wiring ItemClickListener on the row and its action
 * button.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

import binding.ItemDeviceBinding;

public final class AltActionViewHolder extends RecyclerView.ViewHolder {

    public final ItemDeviceBinding binding;

    public final ItemListAdapter adapter;

    public AltActionViewHolder(final ItemListAdapter adapter, final ItemDeviceBinding binding) {
        super(binding.root);

        this.adapter = adapter;
        this.binding = binding;

        // Mode 0 reports row clicks to the adapter's itemClickListener, while mode 1 stores "0"
        // under the item's mac, notifies actionListener and rebinds the row.
        this.binding.root.setOnClickListener(new ItemClickListener(this, 0));
        this.binding.actionButton.setOnClickListener(new ItemClickListener(this, 1));
    }
}
