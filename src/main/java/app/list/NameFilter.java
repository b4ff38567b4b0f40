/*
 * Filters SearchableListAdapter's full items list by a case-insensitive substring match on each
 * Language name, and submits the matches as the adapter's shown list.
 */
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

    @Override
    public final FilterResults performFiltering(CharSequence charSequence) {
        ArrayList<Language> matches = new ArrayList<>();
        // An empty query copies every item, so clearing the search restores the full list.
        if (charSequence.toString().isEmpty()) {
            matches.addAll(adapter.items);
        } else {
            String query = charSequence.toString().toLowerCase(Locale.ROOT);
            for (Language language : (ArrayList<Language>) adapter.items) {
                String name = language.name.toLowerCase(Locale.ROOT);
                // Only the query is trimmed: " Eng " becomes "eng", and "english" contains it, so
                // English matches.
                if (name.contains(query.trim())) {
                    matches.add(language);
                }
            }
        }
        FilterResults filterResults = new FilterResults();
        // A new list is built each time, so ListAdapter diffs it instead of ignoring a resubmitted
        // instance.
        filterResults.values = matches;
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
