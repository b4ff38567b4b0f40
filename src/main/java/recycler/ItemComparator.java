/*
 * Orders WifiNetwork items by level, highest first.
 */
package recycler;

import java.util.Comparator;

import wifi.WifiNetwork;

/**
 * List ordering chosen by kind. The only kind in use, 7, sorts the nearby networks strongest signal
 * first.
 */
public final class ItemComparator implements Comparator<Object> {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        // The arguments are swapped to sort descending: levels -40 and -70 put -40 first. Any item
        // that is not a WifiNetwork throws ClassCastException.
        return Integer.compare(((WifiNetwork) second).level, ((WifiNetwork) first).level);
    }
}
