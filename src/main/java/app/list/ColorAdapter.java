package app.list;

import D0.W_2;
import D0.v0_2;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

import app.settings.AppSettings;
import callbacks.ItemListener;
import colorbinding.ColorItemBinding;
import models.ThemeItem;

/**
 * Shows one colour swatch per ThemeItem in items; only the row whose index equals selectedPosition
 * shows the check icon.
 */
public final class ColorAdapter extends W_2 {

    public final ItemListener listener;
    public final ArrayList items;
    public final Context context;
    public int selectedPosition;

    public ColorAdapter(ArrayList arrayList,
                        Activity activity,
                        AppSettings settings,
                        ItemListener itemListener) {
        items = arrayList;
        context = activity;
        listener = itemListener;
        // This is a list index, so it must follow the order of items; a value outside the list
        // leaves every row unchecked.
        selectedPosition = settings.getColorPos();
    }

    @Override
    public final int a() {
        return items.size();
    }

    @Override
    public final v0_2 j(ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.color_item, viewGroup, false);
        // missingId moves forward before each lookup, so the exception below names the first
        // required view the layout lacks.
        int missingId = R.id.colorCard;
        CardView cardView = (CardView) z1.a_2.o(inflate, R.id.colorCard);
        if (cardView != null) {
            missingId = R.id.checkIcon;
            ImageView imageView = (ImageView) z1.a_2.o(inflate, R.id.checkIcon);
            if (imageView != null) {
                return new ColorViewHolder(this, new ColorItemBinding((ConstraintLayout) inflate, cardView, imageView, 27));
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void h(v0_2 viewHolder, int position) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) viewHolder;
        ThemeItem themeItem = (ThemeItem) items.get(position);
        ColorItemBinding colorItemBinding = colorViewHolder.binding;
        ((CardView) colorItemBinding.colorCard).setCardBackgroundColor(I.h_2.c(colorViewHolder.adapter.context, themeItem.color));
        // Unchecked rows use INVISIBLE rather than GONE, so the icon keeps its space and every
        // swatch row keeps the same size.
        if (position == colorViewHolder.adapter.selectedPosition) {
            ((ImageView) colorItemBinding.checkIcon).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) colorItemBinding.checkIcon).setVisibility(View.INVISIBLE);
        }
    }
}
