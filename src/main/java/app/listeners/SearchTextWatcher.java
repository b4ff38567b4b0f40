/*
 * Filters LanguageActivity's language list as the user types: each text change runs a new
 * NameFilter over the current adapter with the full text. Changes that come before the adapter
 * exists are ignored, and the before and after hooks do nothing.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.list.NameFilter;
import app.list.SearchableListAdapter;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.LanguageActivity;

public final class SearchTextWatcher implements TextWatcher {
    public final LanguageActivity activity;

    public SearchTextWatcher(LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        SearchableListAdapter searchableListAdapter = this.activity.languageAdapter;
        if (searchableListAdapter != null) {
            new NameFilter(searchableListAdapter).filter(text);
        }
    }
}
