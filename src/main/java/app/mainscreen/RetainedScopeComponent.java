/*
 * Retained dependency component that outlives a single activity instance. It holds the core
 * component and one cached lifecycle object. For each activity passed to its builder, it builds a
 * new activity component and hands over itself and the core component.
 */
package app.mainscreen;

import android.app.Activity;

import app.helpers.HelperFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class RetainedScopeComponent implements
        ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, ActivityRetainedComponent, GeneratedComponent {

    public final RetainedScopeComponent self = this;

    public final CoreComponent coreComponent;

    public final Provider retainedLifecycleProvider;

    public RetainedScopeComponent(CoreComponent coreComponent) {

        this.coreComponent = coreComponent;

        // The lifecycle is built once, with the argument 26, and kept for this component's
        // lifetime.
        this.retainedLifecycleProvider = DoubleCheck.provider(new HelperFactory(26));

    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // DoubleCheck creates the lifecycle object on the first get only, so every call returns
        // that same object.
        return (ActivityRetainedLifecycle) retainedLifecycleProvider.get();
    }

    /**
     * Hilt's activity-component manager asks for this builder; the activity component keeps the
     * core component and the activity it is built for.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // A fresh builder per call keeps each activity separate. activity must be called before
        // build, or the component is built with a null activity.
        return new ActivityComponentBuilder() {
            private Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityComponent build() {
                return new ActivityScopeComponent(coreComponent, self, activity);
            }
        };
    }
}
