/*
 * RecyclerView adapter for the onboarding pager. Each page is inflated from one layout whose root
 * must be a TextView, and its text is the string resource id stored at that position in titles.
 */
package screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvovan.fast.speed.test.meter.dph.R;

import java.util.ArrayList;

/** Pages of the onboarding pager: one page per title (string resource ids). */
public final class OnBoardingAdapter extends RecyclerView.Adapter<OnBoardingAdapter.PageHolder> {
    /**
     * Raw list of boxed Integer resource ids; any other element type throws ClassCastException at
     * bind time. Fill it before the adapter is attached, or notify the adapter after changes.
     */
    public ArrayList titles = new ArrayList<>();

    public static final class PageHolder extends RecyclerView.ViewHolder {
        public PageHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public final PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.onboarding_page, parent, false));
    }

    @Override
    public final void onBindViewHolder(PageHolder holder, int position) {
        ((TextView) holder.itemView).setText((Integer) titles.get(position));
    }

    @Override
    public final int getItemCount() {
        return titles.size();
    }
}
