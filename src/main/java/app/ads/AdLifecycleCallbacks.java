/*
 * Declares start, stop and release hooks for an implementer to supply.
 */
package app.ads;

public interface AdLifecycleCallbacks {
    void start();

    void stop();

    void release();
}
