/*
 * Declares the one back-handling method a screen implements.
 */
package contracts;

/** The other version's screen hook: what a screen does on back (its back control and the system back). */
public interface ScreenContract {

    void handleBackPressed();
}
