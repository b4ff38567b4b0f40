/*
 * Callback for a settings row, passing the row's int id and its new int value.
 */
package callbacks;

/**
 * Told when a settings row is tapped or changed: the row's id and its new value (state).
 */
public interface SettingChangeListener {
    void onSettingChanged(int id, int value);
}
