/*
 * Puts a custom view into a dialog in two ways: one writes dialogBinding.root straight into the
 * dialog's controller fields, the other stores a view in a builder's params.
 */
package com.talvovan.fast.speed.test.meter.dph.activities_dfh;

import alert.AlertParams;
import alert.DialogController;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Library internals that R8 inlined into SettingsActivity (appcompat AlertDialog, its
 * AlertController and AlertDialog.Builder's AlertParams): no app code reaches them, so they stay
 * out of the build; the build uses AlertDialog.setView(view) instead.
 */
final class SettingsActivityInternals {

    // AlertDialog.setView(dialogBinding.root), inlined into showColorPickerDialog.
    void inlined1() {
        DialogController dialogController = dialog.controller;
        dialogController.customView = (ConstraintLayout) dialogBinding.root;
        // The layout id and spacing flag are reset along with customView, so nothing left from an
        // earlier call stays beside the new view.
        dialogController.customViewLayoutId = 0;
        dialogController.viewSpacingSpecified = false;
    }

    // AlertDialog.Builder.setView(view), inlined into showAccessDialog.
    void inlined2() {
        ((AlertParams) builder.params).view = view;
    }
}
