/*
 * Keeps one meter-style row's binding and its adapter, and sends taps on the row's root view to an
 * ActionClickListener built with code 5 and this holder.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ActionClickListener;
import meterbinding.MeterStyleItemBinding;

public final class OptionHolder extends RecyclerView.ViewHolder {

    public final MeterStyleAdapter adapter;
    public final MeterStyleItemBinding binding;

    public OptionHolder(MeterStyleAdapter meterStyleAdapter,
                        MeterStyleItemBinding meterStyleItemBinding) {
        super(meterStyleItemBinding.root);
        this.adapter = meterStyleAdapter;
        this.binding = meterStyleItemBinding;
        meterStyleItemBinding.root.setOnClickListener(new ActionClickListener(5, this));
    }
}
