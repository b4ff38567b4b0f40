package app.lifecycle;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Entry point of the application component that Hilt's fragments read (FragmentGetContextFix);
 * CoreComponent implements it.
 */
public interface LifecycleHook extends FragmentGetContextFix.FragmentGetContextFixEntryPoint {
}
