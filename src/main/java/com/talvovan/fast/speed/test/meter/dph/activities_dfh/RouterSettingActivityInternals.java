package com.talvovan.fast.speed.test.meter.dph.activities_dfh;

/** Library internals that R8 inlined into RouterSettingActivity (appcompat: AlertDialog.Builder.setView, which
  stores the view in the builder's AlertController params): no app code reaches them, so they stay out of the build;
  the build uses alertDialog.setView(loadingView) instead. */
final class RouterSettingActivityInternals {

    // AlertDialog.Builder.setView(loadingView)
    void inlined1() {
        ((i.d_2) alertDialog.W).o = loadingView;
    }
}
