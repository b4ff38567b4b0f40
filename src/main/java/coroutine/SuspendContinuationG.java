/*
 * Resumption frame for ForwardingFunction.invoke. Each resume stores the value in result and sets
 * the sign bit of label, keeping its low bits. It then re-enters invoke with null and this frame.
 */
package coroutine;

import completion.Completion;

import frame.SuspendFrame;

public final class SuspendContinuationG extends SuspendFrame {
    public Object firstResult;
    public int label;
    public Object result;
    public ForwardingFunction callback;
    public final ForwardingFunction owner;

    public SuspendContinuationG(ForwardingFunction delegateHolder, Completion completion) {
        super(completion);
        this.owner = delegateHolder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
