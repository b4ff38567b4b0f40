/*
 * Resumption frame for yH. Each resume stores the value in result and sets the sign bit of label,
 * keeping its low bits. It then calls the owner's m with null and this frame and returns m's
 * result.
 */
package coroutine;

import com.google.android.gms.internal.ads.yH;

import completion.Completion;

import frame.SuspendFrame;

public final class SuspendContinuationD extends SuspendFrame {
    public yH inner;
    public int label;
    public Object result;
    public SuspendFunction callback;
    public final yH owner;

    public SuspendContinuationD(yH delegateHolder, Completion completion) {
        super(completion);
        this.owner = delegateHolder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.m(null, this);
    }
}
