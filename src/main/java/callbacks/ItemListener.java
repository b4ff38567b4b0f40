/*
 * Reports a picked list row by its position and an untyped item that the receiver must cast.
 */
package callbacks;

/**
 * Told which row of a list was picked: its position and its item.
 */
public interface ItemListener {
    void onItemSelected(int position, Object item);
}
