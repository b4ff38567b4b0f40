/*
 * Shows a list of ItemModel rows in one of two modes chosen by which constructor runs. Mode 0
 * builds ActionViewHolder rows with a poll button, and any other mode builds AltActionViewHolder
 * rows with a save button. Both modes show name, mac and ip, and both hand the settings store and
 * both listeners to the row click handlers through public fields. List changes are diffed with
 * AppUtil.itemModelDiffCallback.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.ListAdapter;

import androidx.core.content.ContextCompat;

import binding.ItemDeviceBinding;

import app.network.AppUtil;
import app.settings.AppSettings;

import callbacks.ItemListener;

import checks.NullChecks;


import app.model.ItemModel;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.talvovan.fast.speed.test.meter.dph.R;

/**
 * An adapter class for item lists, shown in one of two modes.
 */
public final class ItemListAdapter extends ListAdapter<Object, ViewHolder> {

    /**
     * Used to inflate rows and to load button text and backgrounds.
     */
    public final Context context;

    public final ItemListener actionListener;

    public final ItemListener itemClickListener;

    /**
     * Settings store that the mode 1 button handler writes to, keyed by the item's mac.
     */
    public final AppSettings store;

    /**
     * Set once per constructor and read on every create and bind, so both must follow the same
     * mapping.
     */
    public final int viewType;

    public ItemListAdapter(final Context context,
                           final AppSettings settings,
                           final ItemListener actionListener,
                           final ItemListener itemClickListener) {
        super(AppUtil.itemModelDiffCallback);

        // Java picks this constructor when the argument's static type is Context; an argument
        // typed as Activity selects the other constructor and mode 1 instead.
        this.viewType = 0;

        // The check runs after viewType is set but before any field that uses the context.
        NullChecks.checkParameter("context", context);

        this.context = context;
        this.actionListener = actionListener;
        this.itemClickListener = itemClickListener;
        this.store = settings;
    }

    public ItemListAdapter(final Activity activity,
                           final AppSettings settings,
                           final ItemListener actionListener,
                           final ItemListener itemClickListener) {
        super(AppUtil.itemModelDiffCallback);

        // An Activity argument gives mode 1, the save-button rows.
        this.viewType = 1;

        this.context = activity;
        this.actionListener = actionListener;
        this.itemClickListener = itemClickListener;
        this.store = settings;
    }

    /**
     * The holder class depends on viewType, which is fixed at construction. Any value other than 0
     * gives AltActionViewHolder, and onBindViewHolder must cast by the same rule.
     */
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int type) {
        // The view type passed in is ignored; every row of one adapter gets the same holder class.
        switch (this.viewType) {
            case 0:
                return new ActionViewHolder(this, ItemDeviceBinding.inflate(
                        LayoutInflater.from(context), viewGroup));
            default:
                return new AltActionViewHolder(this, ItemDeviceBinding.inflate(
                        LayoutInflater.from(context), viewGroup));
        }
    }

    /**
     * Fills the row from the ItemModel at index. The cast must match the holder that
     * onCreateViewHolder made for this viewType, or it throws ClassCastException.
     */
    @Override
    public void onBindViewHolder(ViewHolder baseViewHolder, final int index) {

        switch (this.viewType) {
            case 0: {
                ActionViewHolder viewHolder = (ActionViewHolder) baseViewHolder;

                // Every list entry must be an ItemModel, or this cast throws.
                ItemModel item = (ItemModel) getItem(index);

                viewHolder.binding.titleView.setText(item.name);
                viewHolder.binding.subtitleView.setText(item.mac);
                viewHolder.binding.detailView.setText(item.ip);

                // Mode 0 buttons show the poll text and poll background.
                viewHolder.binding.actionButton.setText(
                        viewHolder.adapter.context.getString(R.string.action_poll));

                viewHolder.binding.actionButton.setBackground(ContextCompat.getDrawable(
                        viewHolder.adapter.context,
                        R.drawable.state_action_poll_background));

                break;
            }
            default: {
                final AltActionViewHolder viewHolder = (AltActionViewHolder) baseViewHolder;

                // Every list entry must be an ItemModel, or this cast throws.
                ItemModel item = (ItemModel) getItem(index);

                viewHolder.binding.titleView.setText(item.name);
                viewHolder.binding.subtitleView.setText(item.mac);
                viewHolder.binding.detailView.setText(item.ip);

                // Other modes show the save text and save background instead.
                viewHolder.binding.actionButton.setText(
                        viewHolder.adapter.context.getString(R.string.action_save));

                viewHolder.binding.actionButton.setBackground(ContextCompat.getDrawable(
                        viewHolder.adapter.context,
                        R.drawable.state_action_save_background));

                break;
            }
        }
    }

    /**
     * The item at position, for the row click listeners of this package.
     */
    @Override
    public Object getItem(final int position) {
        // Delegates to ListAdapter's current list, so position must be within the list submitted
        // last.
        return super.getItem(position);
    }
}
