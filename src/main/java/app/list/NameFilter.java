package app.list;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.Locale;

import app.model.Language;

public final class NameFilter extends Filter {

    public final SearchableListAdapter adapter;

    public NameFilter(SearchableListAdapter searchableListAdapter) {
        adapter = searchableListAdapter;
    }

    /**
     * Matching is a case-insensitive substring test on item names, and an empty query returns
     * every item. A query of only spaces trims to nothing, so it also matches every item.
     */
    @Override
    public final FilterResults performFiltering(CharSequence charSequence) {
        ArrayList<Language> arrayList = new ArrayList<>();
        // charSequence must not be null, since toString is called on it.
        if (charSequence.toString().isEmpty()) {
            arrayList.addAll(adapter.items);
        } else {
            String lowerCase = charSequence.toString().toLowerCase(Locale.ROOT);
            for (Language searchItem : (ArrayList<Language>) adapter.items) {
                String lowerCase2 = searchItem.name.toLowerCase(Locale.ROOT);
                if (lowerCase2.contains(lowerCase.trim())) {
                    arrayList.add(searchItem);
                }
            }
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = arrayList;
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
        try {
            adapter.submitList((ArrayList) filterResults.values);
        } catch (Exception unused) {
        }
    }

}
