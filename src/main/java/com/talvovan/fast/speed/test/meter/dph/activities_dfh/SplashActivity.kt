/*
 * Runs the splash screen: onCreate applies the saved theme, gathers consent when needed and starts
 * setup through proceedToMain. That setup initializes ads, services and billing, then
 * checkForUpdate verifies the WebView and queries for an app update. setupBackground styles the
 * start button and posts the start task. Guard flags (isStartupHandled, isLaunchStarted,
 * isBackgroundSet) make each stage run at most once per instance. injectOnce fills the inherited
 * fields and binding that later methods read, and the pause and resume hooks hold the animator and
 * a pending interstitial until the activity is in the foreground again.
 */
package com.talvovan.fast.speed.test.meter.dph.activities_dfh

import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.gms.tasks.TaskExecutors
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.CookieManager
import app.ads.NativeAdActivity
import callbacks.SplashPurchaseListener
import com.google.android.gms.ads.MobileAds
import com.talvovan.fast.speed.test.meter.dph.AppClassMain
import com.talvovan.fast.speed.test.meter.dph.R
import config.AdConfig
import databinding.ActivitySplashBinding
import app.mainscreen.ActivityActionRunner
import app.mainscreen.ActivityScopeComponent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import locale.ContextUtils
import app.network.AppUtil
import speedtest.SpeedUtils
import app.listeners.AppUpdateMapCallback
import app.listeners.CallbackForwarder
import app.listeners.SplashCallback
import app.listeners.SplashDialogClickListener
import app.listeners.SplashNavigationTask
import app.listeners.UpdateSnackbarHandler
import tasks.SplashStartTask

class SplashActivity : NativeAdActivity() {

    lateinit var binding: ActivitySplashBinding

    /**
     * Guards injectOnce so the component fields are assigned only on the first call.
     */
    private var isInjected = false

    var isStarted = false
    /**
     * isAdReady and isAdLoading decide in onPause and onResume whether an interstitial retry is
     * held back and later shown.
     */
    var isAdReady = false

    var isBackgroundSet = false
    var isStartupHandled = false
    var isLaunchStarted = false
    var isAdLoading = false

    lateinit var appUpdateManager: AppUpdateManager
    lateinit var valueAnimator: ValueAnimator
    /**
     * Once true, onResume no longer resumes a paused valueAnimator.
     */
    var isAnimationDone = false

    init {
        // Context-available listeners fire inside super.onCreate, so whatever this runner does
        // happens before setContentView reads binding.
        addOnContextAvailableListener(ActivityActionRunner(this, 5))
    }

    /**
     * Kept as a field so onDestroy can unregister the same instance from appUpdateManager.
     */
    val installStateListener = UpdateSnackbarHandler(this)

    /**
     * Activity-result launchers must be registered during construction, before the activity is
     * STARTED; registering later throws.
     */
    val installLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            SplashCallback(this, 1)
        )

    val settingsLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            SplashCallback(this, 2)
        )


    /**
   * Injects dependencies into activity components.
   */
    override fun injectOnce() {
        if (!isInjected) {
            isInjected = true
            // All fields below come from this component, so the cast must match the generated
            // component type.
            val activityComponent = generatedComponent() as ActivityScopeComponent

            this.context = activityComponent.activity

            val managerComponent = activityComponent.manager
            consentManager = managerComponent.consentManager.get()
            configRepository = managerComponent.adManager.get()
            prefs = managerComponent.appSettings.get()
            internetController = managerComponent.networkChecker.get()
            managerComponent.preferenceModule.get()
            productPurchaseHelper = managerComponent.billingManager.get()
            interstitialController = managerComponent.interstitialAdManager.get()
            analyticsController = managerComponent.purchaseManager.get()
            wifi = managerComponent.wifiNetworkInfo.get()
            nativeAdController = managerComponent.nativeAdLoader.get()

            this.binding = activityComponent.binding.get()
        }
    }

    override fun onReady() {
    }


    /**
   * Styles the start button with the accent color and starts the splash task.
   */
    fun setupBackground() {
        try {
            // The flag makes repeat calls no-ops, so the start task is posted only once.
            if (!isBackgroundSet) {
                isBackgroundSet = true

                try {
                    // parseColor throws on a malformed color string; the inner catch then keeps
                    // the default button background but still posts the task below.
                    val color = Color.parseColor(SpeedUtils.accentColor)
                    val shapeDrawable = GradientDrawable()
                    shapeDrawable.setColor(color)
                    shapeDrawable.shape = GradientDrawable.RECTANGLE
                    shapeDrawable.cornerRadius = 15f
                    binding.actionButton.background = shapeDrawable
                } catch (ignored: Exception) {
                }
                // Posting to the main looper runs the task after the current message finishes,
                // even when called on the main thread.
                Handler(Looper.getMainLooper()).post(SplashStartTask(22, this))
            }
        } catch (ignored: Exception) {
        }
    }


    /**
   * Initializes ads, services and billing, then checks for updates.
   */
    fun proceedToMain() {
        // Guard so that ad, billing and update setup runs once per instance even if called from
        // several paths.
        if (isLaunchStarted) return
        isLaunchStarted = true

        // The ads SDK is initialized only for users who have not purchased and whose consent
        // allows ad requests; otherwise SpeedUtils.isTestRunning is set instead.
        if (!prefs.isAppPurchased() && consentManager.consentInformation.canRequestAds()) {
            try {
                MobileAds.initialize(this@SplashActivity)
            } catch (ignored: Exception) {
            }
        } else {
            SpeedUtils.isTestRunning = true
        }

        try {
            (AppClassMain.appContext as AppClassMain).initServices()
        } catch (ignored: Exception) {
            // Context may not be application
        }

        AppUtil.logFirebaseEvent(this, "Splash_Launch")

        // Clears callback and retry state on the shared interstitial controller before the splash
        // flow uses it.
        val interstitialAdController = interstitialController
        interstitialAdController.callback = null
        interstitialAdController.isRetryQueued = false
        interstitialAdController.isDismissPending = false

        binding.actionButton.visibility = View.GONE

        val purchaseHelper = productPurchaseHelper
        // The listener is attached before billing starts so results reach it; if the client is
        // already connected, purchases are queried directly, otherwise a connection is started
        // first.
        purchaseHelper.listener = SplashPurchaseListener(29, this)
        purchaseHelper.pendingCallback = null
        if (purchaseHelper.isReady) {
            purchaseHelper.queryPurchases()
        } else {
            purchaseHelper.startConnection()
        }
        // Passing false means a WebView problem shows a dialog instead of moving on.
        checkForUpdate(false)
    }


    /**
   * Checks WebView availability, then queries for an app update.
   */
    fun checkForUpdate(bMoveToNext: Boolean) {
        // With bMoveToNext true, a WebView problem navigates on after one second; with false, it
        // shows the dialog and stops here.
        if (!AppUtil.isWebViewInstalled(this)) {
            if (bMoveToNext) {
                Handler(Looper.getMainLooper()).postDelayed(
                    SplashNavigationTask(this, 0),
                    1000
                )
            } else {
                // In this branch the WebView is not installed, so the argument is true and the
                // install message is shown.
                showWebViewDialog(this, !AppUtil.isWebViewInstalled(this))
            }
            return
        }

        var isWebViewReady = true

        try {
            // getInstance throws when the WebView provider can't be loaded, which catches a
            // WebView that is installed but unusable.
            CookieManager.getInstance()
        } catch (e: Exception) {
            isWebViewReady = false
        }

        if (!isWebViewReady) {
            if (bMoveToNext) {
                Handler(Looper.getMainLooper()).postDelayed(
                    SplashNavigationTask(this, 0),
                    1000
                )
            } else {
                // WebView passed the install check above, so the argument is normally false and
                // the dialog asks to enable it.
                showWebViewDialog(this, !AppUtil.isWebViewInstalled(this))
            }
            return
        }

        try {
            // Update listeners run on the main-thread executor. Any synchronous failure falls back
            // to setupBackground so the splash still proceeds.
            appUpdateManager = AppUpdateManagerFactory.create(this)
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo
            val executor = TaskExecutors.MAIN_THREAD
            appUpdateInfoTask.addOnSuccessListener(executor, CallbackForwarder(0, AppUpdateMapCallback(0, this)))
            appUpdateInfoTask.addOnFailureListener(executor, SplashCallback(this, 4))
            appUpdateInfoTask.addOnCanceledListener(executor, SplashCallback(this, 0))
        } catch (e: Exception) {
            setupBackground()
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(ContextUtils.wrap(base))
    }


    /**
   * Displays a dialog if the WebView is missing or disabled.
   */
    fun showWebViewDialog(activity: Activity, isInstallIssue: Boolean) {
        // Showing a dialog on a finishing or destroyed activity fails because its window is gone,
        // so this returns instead.
        if (activity.isFinishing || activity.isDestroyed) return

        val builder = MaterialAlertDialogBuilder(this, R.style.RoundedAlertDialog)
        builder.setTitle("Alert")
        // Not cancelable, so the dialog closes only through one of its two buttons.
        builder.setCancelable(false)
        builder.setMessage(if (isInstallIssue) {
            "Webview is not installed. Please Install it to use the App"
        } else {
            "Webview is not enabled in your device. Please enable it to use the App"
        })
        val positiveText = if (isInstallIssue) "Installed" else "Enable"
        val positiveListener = SplashDialogClickListener(this, 0)
        builder.setPositiveButton(positiveText, positiveListener)
        val negativeListener = SplashDialogClickListener(this, 1)
        builder.setNegativeButton("Cancel", negativeListener)
        builder.create().show()
    }

    /**
   * Main creation lifecycle method.
   */
    override fun onCreate(savedInstanceState: Bundle?) {
        val application = AppClassMain.appContext as AppClassMain
        // Night mode is set before super.onCreate so the first inflation uses the chosen theme;
        // AppUtil.initialized limits this to the first activity that gets here.
        try {
            if (!AppUtil.initialized) {
                AppUtil.initialized = true

                // Comparing with true also treats a null result as light mode.
                if (application.prefs.isDarkTheme() == true) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                }
            }
        } catch (ignored: Exception) {
        }

        super.onCreate(savedInstanceState)

        // requestWindowFeature must run before setContentView, or it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        setContentView(binding.root)

        if (!isStartupHandled) {
            isStartupHandled = true
            // Users who have not purchased and are online go through consent, and if consent
            // already allows ads, setup starts at once. Purchased or offline users skip consent
            // and go straight to proceedToMain.
            if (!prefs.isAppPurchased() && internetController.isNetworkAvailable()) {
                consentManager.gatherConsent(
                    this,
                    SplashCallback(this, 3)
                )

                if (consentManager.consentInformation.canRequestAds()) {
                    proceedToMain()
                }
            } else {
                proceedToMain()
            }
        }
    }


    /**
   * Lifecycle methods for cleanup and resources.
   */
    override fun onDestroy() {
        // The animator and update manager are lateinit and may never be assigned, so both are
        // checked before use.
        if (::valueAnimator.isInitialized && valueAnimator.isRunning) {
            valueAnimator.pause()
        }
        // Cancels a pending interstitial retry so it does not run after the activity is gone.
        interstitialController.cancelRetry()

        super.onDestroy()

        // appUpdateManager is assigned only when checkForUpdate gets past both WebView checks.
        if (::appUpdateManager.isInitialized) {
            val manager = appUpdateManager
            synchronized(manager) {
                manager.unregisterListener(installStateListener)
            }
        }
    }


    /**
   * Lifecycle methods for pausing and resuming the activity.
   */
    override fun onPause() {
        try {
            binding.loadingText.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (::valueAnimator.isInitialized && valueAnimator.isRunning) {
            valueAnimator.pause()
        }

        // During the ad stage with an ad ready, a pending retry is marked queued and cancelled so
        // onResume can reissue it.
        if (isBackgroundSet && !isAdLoading && isAdReady) {
            val interstitialAdController = interstitialController
            interstitialAdController.isRetryQueued = true
            interstitialAdController.cancelRetry()
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        if (isBackgroundSet) {
            if (isAdReady && !isAdLoading) {
                val interstitialAdController = interstitialController
                val showLoader = AdConfig.showAdLoader
                // A show happens only for a retry queued in onPause while no ad is on screen; the
                // flag is cleared first so a second resume does not repeat it.
                if (interstitialAdController.isRetryQueued && !AdConfig.isAdShowing) {
                    interstitialAdController.isRetryQueued = false
                    interstitialAdController.cancelRetry()

                    if (!interstitialAdController.isDismissPending) {
                        // With no loaded ad, the stored callback is called directly so the flow
                        // continues without showing one.
                        if (interstitialAdController.interstitialAd != null) {
                            interstitialAdController.showIfReady(
                                this,
                                showLoader
                            )
                        } else {
                            interstitialAdController.callback?.onDone()
                        }
                    }
                }
            }

            // Resumes the progress animation paused in onPause unless it has already finished.
            if (!isAnimationDone && ::valueAnimator.isInitialized && valueAnimator.isPaused) {
                valueAnimator.resume()
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

}
