/*
 * Single-method hook; each implementer decides for itself what back does.
 */
package screens;

/** A fragment of the fragment host (FragReplaceActivity) that handles back itself. */
public interface BackPressHandler {
    void handleBackPress();
}
