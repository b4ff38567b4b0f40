/*
 * Reacts to a value emitted to the observer. For kind 1, the fragment is treated as a dialog
 * fragment. Once a non-null lifecycle owner arrives and W0 is set, the fragment's view becomes the
 * content view of dialog a1, and the step is logged at debug level. Other kinds do nothing.
 */
package app.main;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

/** Library role that R8 merged into LiveDataObserver (androidx.fragment DialogFragment's view lifecycle owner
  observer, which moves the fragment view into its dialog): no app code reaches it (the app creates
  LiveDataObserver with kinds 0 and 2 only), so it stays out of the build; the build uses nothing instead. */
final class LiveDataObserverInternals {
   /**
    * kind selects the role, and only case 1 has a body, so any other kind returns with no effect.
    * value is cast to LifecycleOwner, so a non-null value of another type throws
    * ClassCastException.
    */
   void role(int kind, Object value) {
      m0.k_2 dialogFragment;
      switch (kind) {
         case 1:
            if ((LifecycleOwner) value != null) {
               dialogFragment = (m0.k_2) this.fragment;
               // The fragment view is moved into the dialog only when a lifecycle owner is emitted
               // and W0 is set.
               if (dialogFragment.W0) {
                  View view = dialogFragment.V();
                  // A view that already has a parent cannot become the dialog content, so this
                  // fails fast.
                  if (view.getParent() != null) {
                     throw new IllegalStateException("DialogFragment can not be attached to a container view");
                  }

                  // When a1 is null, the view's parent is still checked, but the view is never
                  // placed and nothing is logged.
                  if (dialogFragment.a1 != null) {
                     // Level 3 is Log.DEBUG, so the message is built only when debug logging is
                     // enabled for the tag.
                     if (Log.isLoggable("FragmentManager", 3)) {
                        StringBuilder message = new StringBuilder("DialogFragment ");
                        message.append(this);
                        message.append(" setting the content view on ");
                        message.append(dialogFragment.a1);
                        Log.d("FragmentManager", message.toString());
                     }

                     dialogFragment.a1.setContentView(view);
                  }
               }
            }
            break;
      }
   }
}
