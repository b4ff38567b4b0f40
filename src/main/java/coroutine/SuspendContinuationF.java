/*
 * Resumption frame for ResultCollector.invoke. Each resume stores the value in result and sets the
 * sign bit of label, keeping its low bits. It then re-enters invoke with null and this frame.
 */
package coroutine;

import collect.ResultCollector;

import completion.Completion;

import frame.SuspendFrame;

public final class SuspendContinuationF extends SuspendFrame {
    public ResultCollector callback;
    public int label;
    public Object result;
    public final ResultCollector owner;

    public SuspendContinuationF(ResultCollector collector, Completion completion) {
        super(completion);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
