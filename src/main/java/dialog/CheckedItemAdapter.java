/*
 * ArrayAdapter over a dialog's item texts that uses each position as its id, so the id a ListView
 * reports for a row equals that row's position.
 */
package dialog;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Adapter of a dialog's item list: one row per item, with stable ids equal to the position.
 */
public final class CheckedItemAdapter extends ArrayAdapter<CharSequence> {
    public CheckedItemAdapter(Context context, int resource, int textViewResourceId, CharSequence[] objects) {
        // A null array becomes an empty one, so the adapter shows no rows rather than failing
        // inside ArrayAdapter.
        super(context, resource, textViewResourceId, objects != null ? objects : new CharSequence[0]);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
