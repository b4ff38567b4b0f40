/*
 * Has no owner. Each resume stores the value, sets the sign bit of label, keeps its low bits and
 * calls FlowFunctions.collect with null and this frame.
 */
package coroutine;

import collect.FlowHandler;

import completion.Completion;

import frame.SuspendFrame;

import ref.SuspendCallableHolder;

public final class SuspendContinuationI extends SuspendFrame {
    public SuspendCallableHolder block;
    public FlowHandler callback;
    public int label;
    public Object result;

    public SuspendContinuationI(Completion completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowFunctions.collect(null, this);
    }
}
