package app.list;

import androidx.recyclerview.widget.RecyclerView;

import binding.ItemDeviceBinding;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Row holder used when the adapter's viewType is 0. It sets click listeners on the row root and on
 * its action button.
 */
public final class ActionViewHolder extends RecyclerView.ViewHolder {

    public final ItemDeviceBinding binding;

    public final ItemListAdapter adapter;

    public ActionViewHolder(final ItemListAdapter adapter, final ItemDeviceBinding binding) {

        super((RelativeLayout) binding.root);

        this.adapter = adapter;
        this.binding = binding;

        ((RelativeLayout) this.binding.root).setOnClickListener(new app.list.ItemActionClickListener(this, 0));
        ((AppCompatButton) this.binding.actionButton).setOnClickListener(new app.list.ItemActionClickListener(this, 1));
    }
}
