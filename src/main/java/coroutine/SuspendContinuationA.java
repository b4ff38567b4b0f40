/*
 * Resumption frame for DelegateHolder.invoke. Each resume stores the value in result, sets the
 * sign bit of label and keeps its low bits (label 2 becomes 2 | Integer.MIN_VALUE). It then
 * re-enters invoke with null and this frame.
 */
package coroutine;

import app.ads.DelegateHolder;

import channel.ChannelCursor;

import completion.Completion;

import frame.SuspendFrame;

public final class SuspendContinuationA extends SuspendFrame {
    public int label;
    public Object result;
    public ChannelCursor stateMachine;
    public final DelegateHolder outer;

    public SuspendContinuationA(DelegateHolder delegateHolder, Completion completion) {
        super(completion);
        this.outer = delegateHolder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.invoke(null, this);
    }
}
