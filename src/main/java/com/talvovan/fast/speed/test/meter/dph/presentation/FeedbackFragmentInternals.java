/*
 * Keeps one context wrapper and one component object per fragment and hands them out on demand.
 * initContextWrapper builds a k7.k from the superclass context once, s() returns it, and N()
 * returns a clone of the superclass inflater set on a separate k7.k. c() creates the f_2 on first
 * use under a lock and returns that object's c() result. G and H each make sure the wrapper exists
 * and then cast c()'s result to FeedbackActivityInjector once per instance.
 */
package com.talvovan.fast.speed.test.meter.dph.presentation;

import E7.i_2;

import I3.k;

import androidx.lifecycle.g0_2;

import com.google.android.gms.internal.play_billing.z_2;

import k7.f_2;

import m7.b_2;

import q7.x_2;

import screens.FeedbackActivityInjector;

/** The other version's Hilt wiring that R8 merged into FeedbackFragment (a Hilt fragment): its context wrapper, the
  injection on attach, its component manager and view model factory. The fragment injects nothing, so the build
  uses a plain androidx Fragment and these stay out of it. */
final class FeedbackFragmentInternals {
    /**
     * Null until the first initContextWrapper call and assigned only there, so once set every s()
     * call returns this same object.
     */
    public k7.k componentContext;
    public boolean contextInitialized;
    /**
     * volatile together with the lock below lets c() build componentManager once without locking
     * on every call.
     */
    public volatile f_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * The wrapper is built only once. contextInitialized records x_2.o's result for the context
     * present at that moment.
     */
    public final void initContextWrapper() {
        if (componentContext == null) {
            Context context = super.s();
            componentContext = new k7.k(context, this);
            contextInitialized = x_2.o(super.s());
        }
    }

    @Override
    public final void G(Activity activity) {
        Z = true;
        // Read before initContextWrapper runs, so the check sees only a wrapper left from an
        // earlier attach; on the first attach it is null and the check passes whatever activity is
        // given.
        k7.k wrappedContext = this.componentContext;
        // Fails when a wrapper already exists and was created for a different activity than the
        // one now passed in.
        p4.b_2.d(
                wrappedContext == null || f_2.b(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        this.initContextWrapper();
        // G and H share this flag, so whichever runs first does the injector lookup and the other
        // skips it.
        if (!this.injected) {
            this.injected = true;
            ((FeedbackActivityInjector) this.c()).getClass();
        }

    }

    @Override
    public final void H(j.f_2 context) {
        super.H(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FeedbackActivityInjector) this.c()).getClass();
        }

    }

    @Override
    public final Context s() {
        // Returns null only when the superclass has no context and the wrapper was never flagged.
        // Otherwise it always returns the wrapper, never super's context.
        if (super.s() == null && !this.contextInitialized) {
            return null;
        } else {
            this.initContextWrapper();
            return this.componentContext;
        }
    }

    @Override
    public final LayoutInflater N(Bundle bundle) {
        // super.N(bundle) runs first; cloneInContext yields a new inflater and leaves the one
        // super returned as it was.
        LayoutInflater inflater = super.N(bundle);
        // The returned inflater is a clone whose context is a k7.k built from the original
        // inflater.
        return inflater.cloneInContext(new k7.k(inflater, this));
        }

    @Override
    public final Object c() {
        // Double-checked creation. The outer check skips the lock once the manager exists; the
        // inner check stops two threads from each creating one.
        if (componentManager == null) {
            // The lock object is final and made with the instance, so every thread synchronizes on
            // the same monitor; f_2 receives this fragment.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public final g0_2 e() {
        return z_2.k(this, super.e());
    }

}
