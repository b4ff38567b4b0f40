/*
 * Supplies a fixed row of five page-indicator dots for IAPActivity's pager, highlighting the dot
 * whose position matches the pager's current item. Each bind reads the pager position when it
 * runs, so the highlight only moves when the adapter is rebound after a page change. View holders
 * are inflated through the host activity's inflater and wrap an IndicatorBinding that holds a
 * selected and an unselected dot image.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.IAPActivity;
import databinding.IndicatorBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class IapPagerAdapter extends RecyclerView.Adapter {
    public final IAPActivity iapActivity;
    public final Activity hostActivity;

    public IapPagerAdapter(IAPActivity iapActivity, Activity hostActivity) {
        this.iapActivity = iapActivity;
        this.hostActivity = hostActivity;
    }

    @Override
    public final int getItemCount() {
        // The dot count is fixed at five and is not read from the pager.
        return 5;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        IndicatorViewHolder indicatorViewHolder = (IndicatorViewHolder) viewHolder;
        // Example: with the pager on item 2, position 2 shows selectedDot and positions 0, 1, 3
        // and 4 show unselectedDot.
        int currentItem = this.iapActivity.getBinding().pager.getCurrentItem();
        IndicatorBinding indicatorBinding = indicatorViewHolder.binding;
        // Only the dot of the page currently shown gets the selected image
        if (position == currentItem) {
            indicatorBinding.unselectedDot.setVisibility(View.GONE);
            indicatorBinding.selectedDot.setVisibility(View.VISIBLE);
            return;
        }
        indicatorBinding.unselectedDot.setVisibility(View.VISIBLE);
        indicatorBinding.selectedDot.setVisibility(View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated without attaching, so the RecyclerView adds the view to the parent itself.
        View inflate = this.hostActivity.getLayoutInflater().inflate(R.layout.wifi_pager_indicator, viewGroup, false);
        // missingId holds the ID being looked up, so the exception names whichever dot image is missing.
        int missingId = R.id.dotSelected;
        ImageView selectedDot = ViewBindings.findChildViewById(inflate, R.id.dotSelected);
        if (selectedDot != null) {
            missingId = R.id.dotUnselected;
            ImageView unselectedDot = ViewBindings.findChildViewById(inflate, R.id.dotUnselected);
            if (unselectedDot != null) {
                return new IndicatorViewHolder(this, new IndicatorBinding((ConstraintLayout) inflate, selectedDot, unselectedDot));
            }
        }
        // Reached when either dot image is missing from the inflated layout; the message gives the
        // resource name of the ID that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
