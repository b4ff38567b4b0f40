/*
 * Binds Language rows (icon, name and a trailing indicator) and filters them with NameFilter.
 * NameFilter searches the items field, not the list currently shown, so filtering finds only what
 * was added to items, which starts empty. The indicator tint is one accent colour, resolved at
 * construction from the saved colour position. Taps reach an ActionClickListener through
 * SearchableListHolder.
 */
package app.list;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talvovan.fast.speed.test.meter.dph.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import app.listeners.LanguageCallback;
import app.network.AppUtil;
import app.settings.AppSettings;
import callbacks.ItemListener;
import app.model.ColorItem;
import app.model.Language;
import searchbinding.SearchItemBinding;

/**
 * This is a filterable list of Language rows. The row whose name equals selectedName shows the
 * selected drawable, and every other row shows the arrow.
 */
public final class SearchableListAdapter extends ListAdapter
        implements Filterable {

    public final ItemListener listener;
    public final Context context;
    public final AppSettings settings;
    /**
     * Matched against both abbr and name on each bind; it can be reassigned, and rows show the new
     * choice once they rebind.
     */
    public String selectedName;
    public final int accentColor;
    public final int type;
    public final ArrayList items;

    public SearchableListAdapter(int listType,
                                 AppSettings appSettings,
                                 Context context,
                                 String name,
                                 LanguageCallback languageCallback) {
        super(AppUtil.languageDiffCallback);
        type = listType;
        this.context = context;
        listener = languageCallback;
        settings = appSettings;
        selectedName = name;

        // The saved colour position indexes AppUtil.getCategories(); a position outside that list
        // throws IndexOutOfBoundsException from the constructor.
        ArrayList categories = AppUtil.getCategories();
        int colorPos = appSettings.getColorPos();
        // Computed once, so this adapter instance does not see a later colour change.
        accentColor = ContextCompat.getColor(context, ((ColorItem) categories.get(colorPos)).colorRes);

        items = new ArrayList();
    }

    @Override
    public final Filter getFilter() {
        // Each call returns a new NameFilter bound to this adapter.
        return new NameFilter(this);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchableListHolder searchableListHolder = (SearchableListHolder) holder;
        Language searchItem = (Language) getItem(position);

        SearchableListAdapter adapter = searchableListHolder.adapter;
        SearchItemBinding binding = searchableListHolder.binding;
        // The whole bind is inside the try: if selectedName is null, equals throws, the catch
        // drops it, and the check icon keeps the image and tint it had before.
        try {
            binding.iconView.setImageResource(searchItem.iconRes);
            binding.titleView.setText(searchItem.name);

            // An exact match of the saved code, or of the default name "English". The tint is the same in both branches,
            // and only the drawable differs.
            if (adapter.selectedName.equals(searchItem.abbr) || adapter.selectedName.equals(searchItem.name)) {
                binding.checkIcon.setColorFilter(adapter.accentColor);
                binding.checkIcon.setImageResource(R.drawable.color_selected);
            } else {
                binding.checkIcon.setColorFilter(adapter.accentColor);
                binding.checkIcon.setImageResource(R.drawable.arrow_right_gray);
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with the adapter's stored context rather than the parent's.
        View inflate = LayoutInflater.from(context).inflate(R.layout.search_item, viewGroup, false);
        // missingId follows the lookups in order, icon then check then title, so the exception
        // names the first id absent.
        int missingId = R.id.searchIconView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.searchIconView);
        if (imageView != null) {
            missingId = R.id.searchCheckIcon;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.searchCheckIcon);
            if (imageView2 != null) {
                missingId = R.id.searchTitleView;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.searchTitleView);
                if (textView != null) {
                    return new SearchableListHolder(this, new SearchItemBinding((ConstraintLayout) inflate, imageView, imageView2, textView, 19, false));
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final Object getItem(int position) {
        // Public, so holders and listeners can read rows.
        return super.getItem(position);
    }

}
