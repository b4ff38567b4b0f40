/*
 * Single-method contract taking a value and the Completion passed along with it.
 */
package coroutine;

import completion.Completion;

public interface SuspendFunction {
    Object invoke(Object value, Completion completion);
}
