package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.list.NameFilter;
import app.list.SearchableListAdapter;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.LanguageActivity;

public final class SearchTextWatcher implements TextWatcher {
    public final LanguageActivity activity;

    public SearchTextWatcher(LanguageActivity languageActivity) {
        this.activity = languageActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Each keystroke runs a new NameFilter over the adapter. Before the adapter exists, typing
        // is ignored.
        SearchableListAdapter searchableListAdapter = this.activity.languageAdapter;
        if (searchableListAdapter != null) {
            new NameFilter(searchableListAdapter).filter(charSequence);
        }
    }
}
