/*
 * Immutable holder with no behaviour of its own; it only carries the kind and the application
 * instance to whoever builds the component.
 */
package factory;

import com.talvovan.fast.speed.test.meter.dph.AppClassMain;

/**
 * Supplies the application component's source: ComponentHolder builds the CoreComponent over
 * application. kind is the one the application passes (29).
 */
public final class ComponentFactory {
    public final int kind;
    public final AppClassMain application;

    public ComponentFactory(int kind, AppClassMain application) {
        this.kind = kind;
        this.application = application;
    }
}
