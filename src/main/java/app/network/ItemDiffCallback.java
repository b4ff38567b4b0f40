/*
 * A single DiffUtil item callback serves four kinds of list item, chosen by the type fixed at
 * construction: 0 for HistoryItem, 1 for Language, 2 for ListItem and any other value for
 * ItemModel. Both methods switch on the same type and cast both arguments to that class. Each
 * instance must therefore be given only items of its own class, or the cast throws
 * ClassCastException.
 */
package app.network;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import app.model.HistoryItem;
import app.model.ItemModel;
import app.model.Language;
import app.model.ListItem;

public final class ItemDiffCallback extends DiffUtil.ItemCallback {

    /**
     * Read by both methods on every call; being final, it fixes for good which item class an
     * instance compares.
     */
    public final int type;

    public ItemDiffCallback(int type) {
        this.type = type;
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        switch (this.type) {
            case 0: {
                HistoryItem oldItem = (HistoryItem) obj;
                HistoryItem newItem = (HistoryItem) obj2;
                // History items also compare content here, so a same-id entry with changed text is
                // unequal in areItemsTheSame but equal in areContentsTheSame.
                return oldItem.id == newItem.id && Objects.equals(oldItem.content, newItem.content);
            }
            case 1: {
                Language oldItem = (Language) obj;
                Language newItem = (Language) obj2;
                // Languages compare by name, not code. name must be non-null on the old item.
                return oldItem.name.equals(newItem.name);
            }
            case 2: {
                ListItem oldItem = (ListItem) obj;
                ListItem newItem = (ListItem) obj2;
                return oldItem.id == newItem.id;
            }
            // Any type other than 0, 1 or 2 lands here, not only 3.
            default: {
                ItemModel oldItem = (ItemModel) obj;
                ItemModel newItem = (ItemModel) obj2;
                // Objects.equals handles null: two items whose mac is null count as the same,
                // while one null and one set do not.
                return Objects.equals(oldItem.mac, newItem.mac);
            }
        }
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        switch (this.type) {
            case 0: {
                HistoryItem oldItem = (HistoryItem) obj;
                HistoryItem newItem = (HistoryItem) obj2;
                return oldItem.id == newItem.id;
            }
            // For Language, ListItem and ItemModel the contents test is the same as the identity
            // test, so DiffUtil reports no change for an item once it is matched.
            case 1: {
                Language oldItem = (Language) obj;
                Language newItem = (Language) obj2;
                return oldItem.name.equals(newItem.name);
            }
            case 2: {
                ListItem oldItem = (ListItem) obj;
                ListItem newItem = (ListItem) obj2;
                return oldItem.id == newItem.id;
            }
            default: {
                ItemModel oldItem = (ItemModel) obj;
                ItemModel newItem = (ItemModel) obj2;
                return Objects.equals(oldItem.mac, newItem.mac);
            }
        }
    }
}
