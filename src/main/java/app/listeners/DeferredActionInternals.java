/*
 * Handles a back press for a fragment holder. The constructor sets kind to 1 and records the
 * holder as target. The dispatch switch has only a default branch, so any kind reaches it. That
 * branch calls y(true) on the holder and then runs O or g.c.
 */
package app.listeners;

/**
 * Library internals that R8 merged into DeferredAction (androidx.activity OnBackPressedCallback's enabled-changed
 * callback field, and androidx.fragment FragmentManager's own back-press callback as kind 1): no app code reaches
 * them, so they stay out of the build; the build's DeferredAction extends OnBackPressedCallback and keeps kind 0 only.
 */
final class DeferredActionInternals {
    public b6.a_2 handler;

    public DeferredAction(m0.H_2 holder) {
        this(false);
        this.kind = 1;
        this.target = holder;
    }

    void inlined1() {
        switch (this.kind) {
            default:
                m0.H_2 fragmentHolder = (m0.H_2) this.target;
                fragmentHolder.y(true);
                // The holder's h.sticky flag chooses O over g.c. y(true) has already run in both
                // cases.
                if (fragmentHolder.h.sticky) {
                    fragmentHolder.O();
                } else {
                    fragmentHolder.g.c();
                }
                return;
        }
    }
}
