package app.listeners;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs a deferred callback on target. kind 0 holds a BaseAdActivity and calls its onReady(). kind
 * 1 holds an m0.H_2. The activity constructor is sticky, the holder constructor is not.
 */
public final class DeferredAction {

    public int kind;
    public Object target;
    public b6.a_2 handler;

    public boolean sticky;
    public final CopyOnWriteArrayList listeners;

    public DeferredAction(BaseAdActivity activity) {
        this(true);
        this.kind = 0;
        this.target = activity;
    }

    public DeferredAction(boolean sticky) {
        this.sticky = sticky;
        this.listeners = new CopyOnWriteArrayList<>();
    }

    public DeferredAction(m0.H_2 holder) {
        this(false);
        this.kind = 1;
        this.target = holder;
    }

    /**
     * target's type must match kind, or the cast throws ClassCastException.
     */
    public final void dispatch() {
        switch (this.kind) {
            case 0:
                BaseAdActivity baseAdActivity = (BaseAdActivity) this.target;
                baseAdActivity.onReady();
                return;
            default:
                m0.H_2 fragmentHolder = (m0.H_2) this.target;
                fragmentHolder.y(true);
                if (fragmentHolder.h.sticky) {
                    fragmentHolder.O();
                } else {
                    fragmentHolder.g.c();
                }
                return;
        }
    }
}
