package app.listeners;

import app.mainscreen.ClickDispatcher;
import databinding.IndicatorBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class IndicatorViewHolder extends RecyclerView.ViewHolder {
    public final IndicatorBinding binding;

    public IndicatorViewHolder(IapPagerAdapter iapPagerAdapter, IndicatorBinding indicatorBinding) {
        super(indicatorBinding.root);
        this.binding = indicatorBinding;
        // A tap anywhere on the dot is handled by ClickDispatcher with kind 2 and the purchase
        // activity.
        indicatorBinding.root.setOnClickListener(new ClickDispatcher(this, 2, iapPagerAdapter.iapActivity));
    }
}
