package app.mainscreen;

import app.helpers.HelperFactory;

public final class ServiceComponent implements
        G5.a_2, G5.f_2, I5.a_2 {

    public final ServiceComponent self = this;

    public final CoreComponent coreComponent;

    public final J5.b_2 helper;

    public ServiceComponent(CoreComponent coreComponent) {

        this.coreComponent = coreComponent;

        // The helper is built once, with the argument 26, and kept for this component's lifetime.
        this.helper = J5.a_2.a(new HelperFactory(26));

    }
}
