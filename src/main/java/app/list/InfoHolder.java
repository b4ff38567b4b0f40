/*
 * Caches the title, upload, download and address TextViews of one history row for binding, and
 * routes clicks on its clickArea to ActionClickListener with code 6 and this holder.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

import com.talvovan.fast.speed.test.meter.dph.R;

import android.view.View;
import android.widget.TextView;

import app.listeners.ActionClickListener;

public final class InfoHolder extends RecyclerView.ViewHolder {

    public final InfoAdapter adapter;
    public final TextView titleView;
    public final TextView upView;
    public final TextView downView;
    public final TextView addressView;

    public InfoHolder(InfoAdapter infoAdapter, View view) {
        super(view);
        adapter = infoAdapter;

        // The lookups give null if the layout lacks the id.
        View clickArea = view.findViewById(R.id.clickArea);
        addressView = view.findViewById(R.id.addressView);
        titleView = view.findViewById(R.id.historyTitleView);
        downView = view.findViewById(R.id.downView);
        upView = view.findViewById(R.id.upView);

        // clickArea has no null check, so a layout without that id fails here when the holder is
        // built.
        clickArea.setOnClickListener(new ActionClickListener(6, this));
    }
}
