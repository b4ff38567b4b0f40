/*
 * Builds a lazily created value on first use, chosen by kind. Only kind 3 is handled; any other
 * kind throws IllegalStateException with that kind in the message.
 */
package initializers;

import kotlin.jvm.functions.Function0;

import screens.OnBoardingAdapter;

/** Initializers of lazy values; kind 3 is the onboarding pager's adapter. */
public final class LazyInitializer implements Function0<Object> {
    public final int kind;

    public LazyInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 3:
                return new OnBoardingAdapter();
            default:
                throw new IllegalStateException("no lazy value of kind " + kind);
        }
    }
}
