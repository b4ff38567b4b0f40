// Stand-in for a Kotlin suspend lambda's body (R8-merged into app.lifecycle.Dispatcher).
package coroutines;

import kotlin.coroutines.Continuation;

public interface SuspendFunction {
    Object invokeSuspend(Continuation continuation);
}
