/*
 * Sets a binding's root layout as the custom view of an alert dialog's controller, with i set to 0
 * and j set to false, so the dialog shows that layout.
 */
package app.mainscreen;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Library internals that R8 inlined into MenuItemClickListener (appcompat AlertDialog and its
 * AlertController): no app code reaches them, so they stay out of the build; the build uses
 * AlertDialog.setView(view) instead.
 */
final class MenuItemClickListenerInternals {

    // AlertDialog.setView(binding.root), inlined into onMenuItemClick.
    void inlined1() {
            i.f_2 controller = dialog.Z;
            controller.h_3 = (ConstraintLayout) binding.root;
            controller.i = 0;
            controller.j = false;
    }
}
