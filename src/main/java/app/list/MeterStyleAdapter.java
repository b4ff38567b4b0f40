/*
 * Lists meter styles as an icon plus a check mark, with the checked row chosen by comparing each
 * position to selectedStyle. That index is read once from the "MeterStyle" preference when the
 * adapter is built. Taps reach an ActionClickListener through OptionHolder, and whoever updates
 * selectedStyle must rebind rows for the check to move.
 */
package app.list;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talvovan.fast.speed.test.meter.dph.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.listeners.MeterStyleCallback;
import app.network.AppUtil;
import app.settings.AppSettings;
import callbacks.ItemListener;
import meterbinding.MeterStyleItemBinding;
import app.model.ListItem;
import kotlin.jvm.internal.Intrinsics;

public final class MeterStyleAdapter extends ListAdapter {

    public final ItemListener listener;
    public final Context context;
    public int selectedStyle;

    public MeterStyleAdapter(Context context,
                             AppSettings appSettings,
                             MeterStyleCallback meterStyleCallback) {
        super(AppUtil.listItemDiffCallback);
        this.context = context;
        listener = meterStyleCallback;

        SharedPreferences prefs = appSettings.prefs;
        // Throws before the read if the settings object has no SharedPreferences.
        Intrinsics.checkNotNull(prefs);
        // With no saved value, the first style, position 0, is checked.
        selectedStyle = prefs.getInt("MeterStyle", 0);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OptionHolder optionHolder = (OptionHolder) holder;
        ListItem meterStyleItem = (ListItem) getItem(position);

        MeterStyleItemBinding binding = optionHolder.binding;
        binding.iconView.setImageResource(meterStyleItem.iconRes);

        // The saved value is a list position, so reordering the list would check a different
        // style.
        if (optionHolder.adapter.selectedStyle == position) {
            binding.checkIcon.setVisibility(View.VISIBLE);
        } else {
            // GONE drops the icon's space, unlike the INVISIBLE used for colour rows.
            binding.checkIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.meter_style_item, viewGroup, false);
        int missingId = R.id.checkIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.checkIcon);
        if (imageView != null) {
            missingId = R.id.meterIconView;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.meterIconView);
            if (imageView2 != null) {
                // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                ConstraintLayout meterStyleCard = (ConstraintLayout) inflate;
                return new OptionHolder(this, new MeterStyleItemBinding(meterStyleCard, imageView, imageView2));
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final Object getItem(int position) {
        // Widens ListAdapter's protected getItem to public, so holders and listeners can read
        // rows.
        return super.getItem(position);
    }
}
