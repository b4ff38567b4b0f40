package app.listeners;

import i.d_2;

/**
 * Library internals that R8 inlined into SettingsMenuCallback (appcompat AlertDialog.Builder and
 * its AlertController.AlertParams): no app code reaches them, so they stay out of the build; the
 * build uses builder.setView(inflate) and builder.setCancelable(true) instead.
 */
final class SettingsMenuCallbackInternals {

    // AlertDialog.Builder.setView(inflate), inlined into onItemClick (the rating dialog).
    void inlined1() {
                    ((d_2) builder.W).o = inflate;
    }

    // AlertDialog.Builder.setCancelable(true), inlined into onItemClick (the rating dialog).
    void inlined2() {
                    ((d_2) builder.W).k = true;
    }
}
