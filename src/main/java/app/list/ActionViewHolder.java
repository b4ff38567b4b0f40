/*
 * Row holder for the adapter's mode 0, wiring click listeners on the row and its action button.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

import binding.ItemDeviceBinding;

public final class ActionViewHolder extends RecyclerView.ViewHolder {

    public final ItemDeviceBinding binding;

    public final ItemListAdapter adapter;

    public ActionViewHolder(final ItemListAdapter adapter, final ItemDeviceBinding binding) {

        super(binding.root);

        this.adapter = adapter;
        this.binding = binding;

        // The row uses listener mode 0 and the action button mode 1, so one listener class serves
        // both views.
        this.binding.root.setOnClickListener(new ItemActionClickListener(this, 0));
        this.binding.actionButton.setOnClickListener(new ItemActionClickListener(this, 1));
    }
}
