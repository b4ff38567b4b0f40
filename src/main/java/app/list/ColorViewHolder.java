/*
 * Keeps one colour row's binding and its adapter, and sends taps on the whole row to an
 * ActionClickListener built with code 3 and this holder.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ActionClickListener;
import colorbinding.ColorItemBinding;

public final class ColorViewHolder extends RecyclerView.ViewHolder {

    public final ColorAdapter adapter;
    public final ColorItemBinding binding;

    public ColorViewHolder(ColorAdapter colorAdapter, ColorItemBinding colorItemBinding) {
        super(colorItemBinding.root);
        adapter = colorAdapter;
        binding = colorItemBinding;

        colorItemBinding.root.setOnClickListener(new ActionClickListener(3, this));
    }

}
