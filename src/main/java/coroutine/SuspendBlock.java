/*
 * Contract for a block called with a SuspendFunction and the Completion passed along with it.
 */
package coroutine;

import completion.Completion;

public interface SuspendBlock {
    Object invoke(SuspendFunction function, Completion completion);
}
