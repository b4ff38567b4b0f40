package app.listeners;

import androidx.activity.OnBackPressedCallback;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs a deferred callback on target. kind 0 holds a BaseAdActivity and calls its onReady(). kind
 * 1 holds a FragmentManager. The activity constructor is sticky, the holder constructor is not.
 * This is the back-press callback that BaseAdActivity registers; kind 1 (FragmentManager's own
 * back-press callback) and the holder constructor stay out of the build, in DeferredActionInternals.
 */
public final class DeferredAction extends OnBackPressedCallback {

    public int kind;
    public Object target;

    public boolean sticky;
    public final CopyOnWriteArrayList listeners;

    public DeferredAction(BaseAdActivity activity) {
        this(true);
        this.kind = 0;
        this.target = activity;
    }

    public DeferredAction(boolean sticky) {
        super(sticky);
        this.sticky = sticky;
        this.listeners = new CopyOnWriteArrayList<>();
    }

    /**
     * target's type must match kind, or the cast throws ClassCastException.
     */
    @Override
    public final void handleOnBackPressed() {
        switch (this.kind) {
            case 0:
                ((BaseAdActivity) this.target).onReady();
                return;
        }
    }
}
