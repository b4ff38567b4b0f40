/*
 * Resumption frame for FlowSource.invoke. Each resume stores the value and sets the sign bit of
 * label, keeping its low bits, before re-entering invoke with null and this frame.
 */
package coroutine;

import completion.Completion;

import frame.SuspendFrame;

import jobs.ActiveJob;

import state.SuspendState;

public final class SuspendContinuationJ extends SuspendFrame {
    public FlowSource source;
    public SuspendFunction target;
    public SuspendStateHolder holder;
    public ActiveJob flow;
    public Object value;
    public Object result;
    public int label;
    public final FlowSource owner;

    public SuspendContinuationJ(FlowSource flowSource, Completion completion) {
        super(completion);
        this.owner = flowSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Whatever invoke returns is discarded, and the caller always receives
        // SuspendState.COROUTINE_SUSPENDED.
        this.owner.invoke(null, this);
        return SuspendState.COROUTINE_SUSPENDED;
    }
}
