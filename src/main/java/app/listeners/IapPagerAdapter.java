package app.listeners;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvovan.fast.speed.test.meter.dph.activities_dfh.IAPActivity;
import databinding.IndicatorBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for the page indicator dots. The dot count is fixed and does not ask the pager how many
 * pages it has.
 */
public final class IapPagerAdapter extends RecyclerView.Adapter {
    public final IAPActivity iapActivity;
    public final Activity hostActivity;

    public IapPagerAdapter(IAPActivity iAPActivity, Activity activity) {
        this.iapActivity = iAPActivity;
        this.hostActivity = activity;
    }

    @Override
    public final int getItemCount() {
        // Always five dots, whatever the pager holds.
        return 5;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolderBase, int i) {
        IndicatorViewHolder indicatorViewHolder = (IndicatorViewHolder) viewHolderBase;
        // The bound position is compared with the pager's current item, so rebinding after a page
        // change moves the highlight.
        int currentItem = this.iapActivity.getBinding().pager.getCurrentItem();
        IndicatorBinding indicatorBinding = indicatorViewHolder.binding;
        // Only the dot of the page currently shown gets the selected image
        if (i == currentItem) {
            indicatorBinding.unselectedDot.setVisibility(8);
            indicatorBinding.selectedDot.setVisibility(0);
            return;
        }
        indicatorBinding.unselectedDot.setVisibility(0);
        indicatorBinding.selectedDot.setVisibility(8);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated without attaching to the parent, as a RecyclerView adapter must return a
        // detached view.
        View inflate = this.hostActivity.getLayoutInflater().inflate(2131558602, viewGroup, false);
        // i holds the ID being looked up, so the exception names whichever dot image is missing.
        int i = 2131362262;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362262);
        if (imageView != null) {
            i = 2131362263;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362263);
            if (imageView2 != null) {
                return new IndicatorViewHolder(this, new IndicatorBinding((ConstraintLayout) inflate, imageView, imageView2));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
