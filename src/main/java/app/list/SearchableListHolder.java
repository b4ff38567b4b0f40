/*
 * Keeps one language row's binding and its adapter, and sends taps on the row's root view to an
 * ActionClickListener built with code 4 and this holder.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ActionClickListener;
import searchbinding.SearchItemBinding;

public final class SearchableListHolder extends RecyclerView.ViewHolder {

    public final SearchableListAdapter adapter;
    public final SearchItemBinding binding;

    public SearchableListHolder(SearchableListAdapter searchableListAdapter,
                                SearchItemBinding searchItemBinding) {
        super(searchItemBinding.root);
        adapter = searchableListAdapter;
        binding = searchItemBinding;

        searchItemBinding.root.setOnClickListener(new ActionClickListener(4, this));
    }
}
