package app.listeners;

/**
 * Library internals that R8 inlined into BaseAdActivity (AppCompatActivity's constructor and
 * Hilt's generated activity base: its SavedStateHandleHolder set-up and clean-up): no app code
 * reaches them, so they stay out of the build; the build uses AppCompatActivity's own constructor,
 * ActivityComponentManager.getSavedStateHandleHolder(), isInvalid()/setExtras() and clear() instead.
 */
final class BaseAdActivityInternals {
    void inlined1() {
        ((H0.e_2) X.X).f("androidx:appcompat", new H0.a_2(this));
        this.j(new ActivityActionRunner(this, 10));
    }

    void inlined2() {
        t1.c_2 holder = this.savedStateHandleHolder;
            holder.V = null;
    }

    void inlined3() {
        if (this.getApplication() instanceof I5.b_2) {
            G5.b_2 retainedManager = (G5.b_2) this.getComponentManager().X;
            d.n_2 owner = (d.n_2) retainedManager.W;
            t1.c_2 holder = ((G5.e_2) new a2.r_2(owner, new G5.c_2((d.n_2) retainedManager.X, (byte) 0)).s(G5.e_2.class)).c;
            if ((H.y_2) holder.V == null) {
                holder.V = d();
    }
}
