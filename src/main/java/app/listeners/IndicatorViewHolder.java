/*
 * Holds one indicator dot's binding and makes the whole dot clickable, sending its taps to a
 * ClickDispatcher of kind 2 that is given this holder and the adapter's IAPActivity.
 */
package app.listeners;

import app.mainscreen.ClickDispatcher;
import databinding.IndicatorBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class IndicatorViewHolder extends RecyclerView.ViewHolder {
    public final IndicatorBinding binding;

    public IndicatorViewHolder(IapPagerAdapter adapter, IndicatorBinding binding) {
        super(binding.root);
        this.binding = binding;
        binding.root.setOnClickListener(new ClickDispatcher(this, 2, adapter.iapActivity));
    }
}
