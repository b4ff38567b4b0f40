/*
 * Supplies two steps of the settings screen. The first gets the fragment's layout inflater, which
 * is created once and cached in D0. The second sets the color dialog's root layout as the alert
 * controller's custom view, with i set to 0 and j set to false.
 */
package app.main;

import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Library internals that R8 inlined into SettingsFragment (androidx Fragment and appcompat
 * AlertDialog): no app code reaches them, so they stay out of the build; the build uses
 * Fragment.getLayoutInflater() and AlertDialog.setView(view) instead.
 */
final class SettingsFragmentInternals {

    // Fragment.getLayoutInflater(), inlined into onCreateView.
    void inlined1() {
        LayoutInflater layoutInflater = D0;
        // H(null) runs only while D0 is null, so every later call reuses the same inflater.
        if (layoutInflater == null) {
            layoutInflater = H(null);
            D0 = layoutInflater;
        }
    }

    // AlertDialog.setView(view), inlined into showColorDialog.
    void inlined2() {
        i.f_2 controller = create.Z;
        controller.h_3 = (ConstraintLayout) dialogBinding.V;
        controller.i = 0;

        controller.j = false;
    }
}
