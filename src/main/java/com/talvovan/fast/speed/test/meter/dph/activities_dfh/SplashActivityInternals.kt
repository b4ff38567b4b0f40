package com.talvovan.fast.speed.test.meter.dph.activities_dfh

import B6.C_2
import i.d_2

/**
 * Library internals that R8 inlined into SplashActivity (MaterialAlertDialogBuilder's setters
 * writing AlertController.AlertParams, and AppUpdateManager.unregisterListener): no app code
 * reaches them, so they stay out of the build; the build calls setTitle/setCancelable/setMessage/
 * setPositiveButton/setNegativeButton/create and unregisterListener instead.
 */
internal class SplashActivityInternals {
    fun inlined1() {
        val builder = C_2(this, 2132017462)
        val params = builder.W as d_2
        params.d = "Alert"
        params.k = false
        params.f = if (isInstallIssue) {
        params.g = positiveText
        params.h = positiveListener
        params.i = "Cancel"
        params.j = negativeListener
        builder.g().show()
    }

    fun inlined2() {
                manager.b.b(installStateListener)
    }
}
