/*
 * Backs a colour-picker list: each row tints a CardView with a colour resource from its ColorItem
 * and shows or hides a check icon by comparing its position to selectedPosition. The starting
 * index is read from AppSettings when the adapter is built. Rows are wrapped in ColorViewHolder,
 * which sends taps to an ActionClickListener. Nothing in this adapter moves selectedPosition, so
 * code that changes it must also notify the adapter before the check icon moves.
 */
package app.list;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvovan.fast.speed.test.meter.dph.R;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import app.settings.AppSettings;
import callbacks.ItemListener;
import colorbinding.ColorItemBinding;
import app.model.ColorItem;

/**
 * Shows one colour swatch per ColorItem in items; only the row whose index equals selectedPosition
 * shows the check icon.
 */
public final class ColorAdapter extends RecyclerView.Adapter {

    public final ItemListener listener;
    public final ArrayList items;
    public final Context context;
    /**
     * A plain list index, not a colour value; it is only compared, so any value outside
     * 0..items.size()-1 leaves every check icon hidden.
     */
    public int selectedPosition;

    public ColorAdapter(ArrayList arrayList,
                        Activity activity,
                        AppSettings settings,
                        ItemListener itemListener) {
        items = arrayList;
        context = activity;
        listener = itemListener;
        selectedPosition = settings.getColorPos();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.color_item, viewGroup, false);
        // missingId always names the view being looked up, so the exception reports the first one
        // absent; with colorCard present but no checkIcon, the message names checkIcon.
        int missingId = R.id.colorCard;
        CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.colorCard);
        if (cardView != null) {
            missingId = R.id.checkIcon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.checkIcon);
            if (imageView != null) {
                return new ColorViewHolder(this, new ColorItemBinding((ConstraintLayout) inflate, cardView, imageView, 27));
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) viewHolder;
        ColorItem themeItem = (ColorItem) items.get(position);
        ColorItemBinding colorItemBinding = colorViewHolder.binding;
        // colorRes is a resource id, resolved to an ARGB int against the adapter's context on
        // every bind.
        colorItemBinding.colorCard.setCardBackgroundColor(ContextCompat.getColor(colorViewHolder.adapter.context, themeItem.colorRes));
        if (position == colorViewHolder.adapter.selectedPosition) {
            colorItemBinding.checkIcon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the icon's space, so checked and unchecked rows lay out the same.
            colorItemBinding.checkIcon.setVisibility(View.INVISIBLE);
        }
    }
}
