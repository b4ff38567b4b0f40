package app.list;

import androidx.recyclerview.widget.RecyclerView;

import binding.ItemDeviceBinding;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Row holder for any adapter viewType other than 0. Row clicks use ItemClickListener mode 0, and
 * button clicks use mode 1.
 */
public final class AltActionViewHolder extends RecyclerView.ViewHolder {

    public final ItemDeviceBinding binding;

    public final ItemListAdapter adapter;

    public AltActionViewHolder(final ItemListAdapter adapter, final ItemDeviceBinding binding) {
        super((RelativeLayout) binding.root);

        this.adapter = adapter;
        this.binding = binding;

        ((RelativeLayout) this.binding.root).setOnClickListener(new app.list.ItemClickListener(this, 0));
        ((AppCompatButton) this.binding.actionButton).setOnClickListener(new app.list.ItemClickListener(this, 1));
    }
}
