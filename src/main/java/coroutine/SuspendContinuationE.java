/*
 * Has no owner. Each resume stores the value, sets the sign bit of label and calls
 * FlowFunctions.collectInto with null arguments and this frame.
 */
package coroutine;

import completion.Completion;

import frame.SuspendFrame;

import ref.SuspendCallableHolder;

public final class SuspendContinuationE extends SuspendFrame {
    public SuspendCallableHolder block;
    public int label;
    public Object result;

    public SuspendContinuationE(Completion completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowFunctions.collectInto(null, null, this);
    }
}
