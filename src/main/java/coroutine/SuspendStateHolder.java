/*
 * Holds one atomically updated reference, which starts as null.
 */
package coroutine;

import java.util.concurrent.atomic.AtomicReference;

public final class SuspendStateHolder {
    public final AtomicReference state = new AtomicReference(null);
}
