package app.list;

import androidx.recyclerview.widget.RecyclerView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.listeners.ActionClickListener;
import colorbinding.ColorItemBinding;

/**
 * Each holder sets its click listener once, at construction, and passes it this holder.
 */
public final class ColorViewHolder extends RecyclerView.ViewHolder {

    public final ColorAdapter adapter;
    public final ColorItemBinding binding;

    public ColorViewHolder(ColorAdapter colorAdapter, ColorItemBinding colorItemBinding) {
        // The binding root is the row view and must be a ConstraintLayout, or the cast throws
        // before any field is set.
        super((ConstraintLayout) colorItemBinding.root);
        adapter = colorAdapter;
        binding = colorItemBinding;

        ((ConstraintLayout) colorItemBinding.root).setOnClickListener(new ActionClickListener(3, this));
    }

}
