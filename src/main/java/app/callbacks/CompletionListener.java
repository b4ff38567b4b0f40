/*
 * A single-method callback, so callers can pass a lambda.
 */
package app.callbacks;

/**
 * Told once consent gathering is over, whatever its outcome.
 */
public interface CompletionListener {
    void onComplete();
}
