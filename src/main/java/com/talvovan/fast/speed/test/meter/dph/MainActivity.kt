/*
 * Runs the app's main screen: a ViewPager2 of tab pages under a row of colored tab icons and
 * labels, several menu buttons, and a bottom-sheet exit dialog that can hold a native ad and a
 * rating bar. Its services come from injectDependencies, which a context-available listener runs
 * inside super.onCreate, so onCreate can read prefs and the billing helper right after that call.
 * onCreate then wires the views, click handlers and LiveData observers. onResume points the
 * billing helper back at this activity each time it returns to the foreground. Shared state lives
 * in AppUtil's LiveData and runToken and in the SpeedUtils unit and scale, and onReady either
 * sends the pager back to the first tab or builds the exit sheet.
 */
package com.talvovan.fast.speed.test.meter.dph

import util.ToastUtil
import database.HistoryDatabase
import app.mainscreen.ActivityActionRunner as ActivityContextListener
import app.mainscreen.ActivityScopeComponent
import app.mainscreen.ClickDispatcher
import app.mainscreen.LiveDataObserver
import app.mainscreen.MainActivityCallback
import app.mainscreen.MainMenuClickListener
import app.mainscreen.MainTabListener
import app.mainscreen.PermissionResultHandler
import app.mainscreen.RatingBarListener
import mainscreen.TabPagerAdapter
import app.mainscreen.VisibilityToggleLambda
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.viewbinding.ViewBindings
import app.ads.AdPlacement
import app.ads.InterstitialAdManager
import app.ads.NativeAdActivity as BaseActivity
import app.ads.PurchaseManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ads.NativeAdLoader
import androidx.activity.result.contract.ActivityResultContracts
import app.network.AppUtil
import app.network.NetworkChecker
import databinding.MainBinding
import config.AdConfig
import billing.BillingManager
import speedtest.SpeedTestHost
import speedtest.SpeedTestListener
import locale.ContextUtils
import app.model.ColorItem as CategoryItem
import network.WifiNetworkInfo
import app.settings.AppSettings
import speedtest.ConfigRepository
import speedtest.SpeedUtils
import consent.ConsentManager
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.IAPActivity
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.UpgradePremiumActivity
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView

class MainActivity : BaseActivity(), SpeedTestHost, SpeedTestListener {

    companion object {
        /**
         * The page the pager opens on in onCreate; the first-tab highlight applied there assumes
         * this stays 0.
         */
        const val DEFAULT_INDEX: Int = 0
    }

    // Callbacks run once the activity has a context; one of them triggers injectDependencies().
    init {
        addOnContextAvailableListener(ActivityContextListener(this, 8))
        addOnContextAvailableListener(ActivityContextListener(this, 0))
    }

    /**
     * Set once in onCreate from appToolTextColor and passed for every tab that onCreate does not
     * give statusColor.
     */
    @JvmField
    var tintColor: Int = 0
    /**
     * Assigned twice, first by injectDependencies and then by the inflation in onCreate; reading
     * it before either throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: MainBinding
    fun getBinding(): MainBinding = binding

    @JvmField
    var lastIndex: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        // ComponentActivity dispatches the context-available listeners here, before its own
        // super.onCreate, so prefs and productsPurchaseHelper are already filled by the next
        // lines.
        super.onCreate(savedInstanceState)
        // Replaces the binding stored during injection, so setContentView and every later
        // getBinding() call use this freshly inflated instance.
        binding = MainBinding.inflate(layoutInflater)
        setContentView(getBinding().root)


        // Both values are stored on the shared SpeedUtils object and are recomputed from saved
        // settings on every creation of this activity.
        SpeedUtils.meterUnit = SpeedUtils.updateSpeedUnit(prefs)
        SpeedUtils.meterScale = SpeedUtils.updateMeterScale(prefs)

        // With this activity as lifecycle owner, the observer gets updates only while the activity
        // is started and is removed when it is destroyed.
        AppUtil.pagerSwipeLiveData.observe(this, LiveDataObserver(0, VisibilityToggleLambda(this, 4)))

        // The callback is set before connect or queryPurchases so that results from either reach
        // this activity.
        productsPurchaseHelper.listener = MainActivityCallback(this, 0)
        productsPurchaseHelper.purchaseManager = null

        // An initialized helper is queried at once; otherwise connect is called instead of
        // querying.
        if (productsPurchaseHelper.initialized) {
            productsPurchaseHelper.queryPurchases()
        } else {
            productsPurchaseHelper.connect()
        }

        // Reads the raw SharedPreferences behind prefs, and prefs.prefs!! throws if that is null;
        // a missing key counts as false, so the red dot shows until "menuOpen" is stored as true.
        if (prefs.prefs!!.getBoolean("menuOpen", false)) {
            getBinding().menuDot.visibility = View.INVISIBLE
            Log.d("reddot", "hide")
        }
        else {
            getBinding().menuDot.visibility = View.VISIBLE
            Log.d("reddot", "show")
        }


        try {
            // The appOpenObserverAdded flag on the application object limits this to one registration
            // per process. Without it, every activity re-creation would add the app-open manager
            // as a lifecycle observer again. Any failure here is swallowed so onCreate still
            // finishes.
            val appClass = AppClassMain.appContext as AppClassMain
            if (AdConfig.appOpenEnabled && !appClass.appOpenObserverAdded) {
                appClass.appOpenObserverAdded = true
                val appOpenAdManager = appClass.appOpenAdManager
                appOpenAdManager.appClass = appClass
                ProcessLifecycleOwner.get().lifecycle.addObserver(appOpenAdManager)
            }
        } catch (ignored: Exception) {
        }


        getBinding().firstButton.setOnClickListener(MainMenuClickListener(this, 4))
        getBinding().secondButton.setOnClickListener(MainMenuClickListener(this, 5))

        AppUtil.logFirebaseEvent(this, "Main_Launch")

        tintColor = ContextCompat.getColor(this, R.color.appToolTextColor)
        // getColorPos() indexes the category list directly, so a saved position outside its range
        // throws here; that entry's color resource becomes statusColor.
        statusColor = ContextCompat.getColor(context, (AppUtil.getCategories()[prefs.getColorPos()] as CategoryItem).colorRes)
        // Gives statusColor to the fourth tab, but the call further down in this method replaces
        // all four colors before the first frame is drawn.
        applyTabColors(tintColor, tintColor, tintColor, statusColor)

        getBinding().themeToggle.setColorFilter(statusColor)
        getBinding().viewPager.adapter = TabPagerAdapter(this)
        // Keeps up to three pages on each side of the current one alive, so tab fragments in that
        // range are not destroyed when the user switches tabs.
        getBinding().viewPager.offscreenPageLimit = 3

        // Passing false skips the scroll animation.
        getBinding().viewPager.setCurrentItem(DEFAULT_INDEX, false)

        // While runToken is non-empty, swiping between tabs is disabled and the user is told
        // why.
        if (AppUtil.runToken != "") {
            ToastUtil.showToast(this, getString(R.string.vpn_change_message))
            getBinding().viewPager.isUserInputEnabled = false
        } else {
            getBinding().viewPager.isUserInputEnabled = true
        }

        getBinding().thirdButton.setOnClickListener(MainMenuClickListener(this, 6))

        // The tab listener gets its own HistoryDatabase instance, created here.
        getBinding().viewPager.registerOnPageChangeCallback(MainTabListener(this, HistoryDatabase(this, 28)))
        // setValue must run on the main thread, which onCreate does.
        AppUtil.networkLiveData.setValue(true)

        // Highlights the first tab with statusColor, matching DEFAULT_INDEX, and replaces the
        // colors set earlier.
        applyTabColors(statusColor, tintColor, tintColor, tintColor)
        getBinding().titleText.setText(R.string.view_speed_stats)

        // This button is looked up with findViewById rather than through the binding.
        findViewById<View>(R.id.btn_opt).setOnClickListener(MainMenuClickListener(this, 7))
        getBinding().fourthButton.setOnClickListener(MainMenuClickListener(this, 8))
        // All four observers are bound to this activity's lifecycle, so none need to be removed by
        // hand.
        AppUtil.loadingLiveData.observe(this, LiveDataObserver(0, VisibilityToggleLambda(this, 0)))
        AppUtil.premiumLiveData.observe(this, LiveDataObserver(0, VisibilityToggleLambda(this, 1)))
        AppUtil.placeholderLiveData.observe(this, LiveDataObserver(0, VisibilityToggleLambda(this, 2)))
        AppUtil.actionButtonLiveData.observe(this, LiveDataObserver(0, VisibilityToggleLambda(this, 3)))



        getBinding().fifthButton.setOnClickListener(MainMenuClickListener(this, 1))

        getBinding().sixthButton.setOnClickListener(MainMenuClickListener(this, 2))


        // darkMode must be set by now, or this throws. The icon offers the opposite mode of the
        // one in use.
        if (darkMode!!) {
            getBinding().themeToggle.setImageResource(R.drawable.ic_light_mode)
        } else {
            getBinding().themeToggle.setImageResource(R.drawable.ic_dark_mode)
        }

        getBinding().bottomButton.setOnClickListener(MainMenuClickListener(this, 3))
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs after the first onCreate, so on first start it repeats onCreate's
        // billing setup; after that it points the listener back here on each return.
        productsPurchaseHelper.listener = MainActivityCallback(this, 0)
        productsPurchaseHelper.purchaseManager = null

        if(productsPurchaseHelper.initialized) {
            productsPurchaseHelper.queryPurchases()
        } else
            productsPurchaseHelper.connect()
    }



    fun fetchLastLocation() {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val hasFine = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val hasCoarse = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        // Without fine or coarse location permission it returns before any getLastKnownLocation
        // call, which would otherwise throw SecurityException.
        if (!hasFine && !hasCoarse) return
        if (locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER) == null) {
            locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
        } else {
            locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
        }
    }

    /**
     * Registered as a property initializer, so registration happens during construction;
     * registerForActivityResult must be called before the activity reaches STARTED. Results go to
     * PermissionResultHandler.
     */
    @JvmField
    val locationSettingsLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultHandler(this))

    /**
     * Each argument colors one tab's icon filter and label text, in tab order; onCreate passes
     * statusColor for the tab it highlights and tintColor for the rest.
     */
    fun applyTabColors(tab1: Int, tab2: Int, tab3: Int, tab4: Int) {
        getBinding().iconOne.setColorFilter(tab1)
        getBinding().iconTwo.setColorFilter(tab2)
        getBinding().iconThree.setColorFilter(tab3)
        getBinding().iconFour.setColorFilter(tab4)
        getBinding().labelOne.setTextColor(tab1)
        getBinding().labelTwo.setTextColor(tab2)
        getBinding().labelThree.setTextColor(tab3)
        getBinding().labelFour.setTextColor(tab4)
    }

    /**
     * Any tab other than the first jumps straight back to the first without animation. Only on the
     * first tab does back show the exit sheet, and not while runToken is non-empty.
     */
    override fun onReady() {
        if (getBinding().viewPager.currentItem != 0) {
            getBinding().viewPager.setCurrentItem(0, false)
        } else {
            if (AppUtil.runToken != "") {
                ToastUtil.showToast(this, getString(R.string.vpn_change_message))
                return
            }
            // Clears any pending native ad before showAd below requests one for the sheet.
            clearPendingNativeAd()
            val dialog = BottomSheetDialog(this)

            @SuppressLint("InflateParams")
            val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_ad_layout, null)
            // Each required view is looked up by id, and a missing one throws NullPointerException
            // naming the resource, so a layout that drops one of these ids fails here at once.
            val exitadNativeLayout = ViewBindings.findChildViewById<LinearLayout>(dialogView, R.id.exitadNativeLayout)
                ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.exitadNativeLayout))
            val frameSpinner = ViewBindings.findChildViewById<FrameLayout>(dialogView, R.id.frame_spinner)
                ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.frame_spinner))
            // The cast assumes the layout's root is a LinearLayout; any other root throws
            // ClassCastException.
            val dialogLayout = dialogView as LinearLayout
            val skeletonViewSpinner = ViewBindings.findChildViewById<ProgressBar>(dialogView, R.id.skeletonView_spinner)
                ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.skeletonView_spinner))
            val skeletonView = ViewBindings.findChildViewById<ProgressBar>(dialogView, R.id.skeletonView)
                ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.skeletonView))
            val rating = ViewBindings.findChildViewById<RatingBar>(dialogView, R.id.rating)
                ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.rating))
            val textView5 = ViewBindings.findChildViewById<TextView>(dialogView, R.id.textView5)
                ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.textView5))
            val textView6 = ViewBindings.findChildViewById<TextView>(dialogView, R.id.textView6)
                ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.textView6))
            val textView7 = ViewBindings.findChildViewById<TextView>(dialogView, R.id.textView7)
                ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.textView7))
            val dialogMessage = ViewBindings.findChildViewById<TextView>(dialogView, R.id.dialogMessage)
                ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.dialogMessage))
            val dialogTitle = ViewBindings.findChildViewById<TextView>(dialogView, R.id.dialogTitle)
                ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.dialogTitle))
            val cancelButton = ViewBindings.findChildViewById<TextView>(dialogView, R.id.cancelButton)
                ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.cancelButton))
            val okButton = ViewBindings.findChildViewById<TextView>(dialogView, R.id.okButton)
                ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.okButton))

            dialog.setContentView(dialogView)

            // Purchased users get neither the ad container nor the spinner. Everyone else always
            // gets the container and a showAd request.
            if (prefs.isAppPurchased()) {
                exitadNativeLayout.visibility = View.GONE
                frameSpinner.visibility = View.GONE
            } else {
                exitadNativeLayout.visibility = View.VISIBLE
                if (AdConfig.nativeAdTall)
                    // minimumHeight is in pixels, so 500 is not scaled by screen density.
                    exitadNativeLayout.minimumHeight = 500
                if (prefs.getTheme()) {
                    dialogMessage.setTextColor(ContextCompat.getColor(context, R.color.white))
                    // SRC_IN paints the spinner white for the dark theme.
                    skeletonViewSpinner.indeterminateDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
                }
                showAd(AdPlacement.Exit_Native_Admob, AdConfig.showNativeAd, exitadNativeLayout, AdConfig.nativeAdTall)
            }

            // darkMode and prefs.getTheme() are read separately. darkMode alone turns the sheet
            // body colorPrimaryDark and its three labels white, and darkMode!! throws if it is
            // unset.
            if (darkMode!!) {
                dialogLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                textView5.setTextColor(ContextCompat.getColor(this, R.color.white))
                textView6.setTextColor(ContextCompat.getColor(this, R.color.white))
                textView7.setTextColor(ContextCompat.getColor(this, R.color.white))
            }
            // A stored "Rating" of true hides the rating bar and its label; a missing key shows
            // both.
            if (prefs.prefs!!.getBoolean("Rating", false)) {
                rating.visibility = View.GONE
                textView7.visibility = View.GONE
            } else {
                rating.visibility = View.VISIBLE
                textView7.visibility = View.VISIBLE
            }
            // The cancel handler and the rating listener both receive the dialog, while the ok
            // button's listener gets only the activity.
            okButton.setOnClickListener(MainMenuClickListener(this, 0))
            cancelButton.setOnClickListener(ClickDispatcher(this, 0, dialog))
            rating.onRatingBarChangeListener = RatingBarListener(this, dialog)
            // window can be null, so direction and background are changed only when it exists.
            if (dialog.window != null) {
                // Any failure while setting the layout direction is swallowed, so the background
                // and show() still run.
                try {
                    dialog.window!!.decorView.layoutDirection =
                        if (isRtlLanguage(prefs.getLanguage())) View.LAYOUT_DIRECTION_RTL
                        else View.LAYOUT_DIRECTION_LTR
                } catch (ignored: Exception) {
                }
                // Non-purchased users get md_grey_850 when prefs.getTheme() is true and white
                // otherwise; purchased users always get dialog_bg.
                if (!prefs.isAppPurchased()) {
                    if (prefs.getTheme()) {
                        dialog.window!!.setBackgroundDrawable(
                            ColorDrawable(
                                ContextCompat.getColor(
                                    this,
                                    R.color.md_grey_850
                                )
                            )
                        )
                    } else {
                        dialog.window!!.setBackgroundDrawable(
                            ColorDrawable(
                                ContextCompat.getColor(
                                    this,
                                    R.color.white
                                )
                            )
                        )
                    }
                } else {
                    dialog.window!!.setBackgroundDrawable(
                        ColorDrawable(
                            ContextCompat.getColor(
                                this,
                                R.color.dialog_bg
                            )
                        )
                    )
                }
            }
            dialog.show()
        }
    }

    lateinit var productsPurchaseHelper: BillingManager
    private var dependenciesInjected = false
    /**
     * Two context listeners are registered in init. The flag makes every call after the first
     * return at once, so services and binding are assigned only once.
     */
    fun injectDependencies() {
        if (dependenciesInjected) return
        dependenciesInjected = true
        val generated = generatedComponent() as ActivityScopeComponent
        // context is taken from the generated component's activity.
        context = generated.activity

        consentManager = generated.coreComponent.consentManagerProvider.get() as ConsentManager
        configRepository = generated.coreComponent.configRepositoryProvider.get() as ConfigRepository
        prefs = generated.coreComponent.appSettingsProvider.get() as AppSettings
        internetController = generated.coreComponent.networkCheckerProvider.get() as NetworkChecker

        generated.coreComponent.preferenceModuleProvider.get()
        // This helper is stored as productPurchaseHelper, while onCreate and onResume work through
        // productsPurchaseHelper, which is filled from the same provider below.
        productPurchaseHelper = generated.coreComponent.billingManagerProvider.get() as BillingManager
        interstitialController = generated.coreComponent.interstitialAdManagerProvider.get() as InterstitialAdManager

        analyticsController = generated.coreComponent.purchaseManagerProvider.get() as PurchaseManager
        wifi = generated.coreComponent.wifiNetworkInfoProvider.get() as WifiNetworkInfo
        nativeAdController = generated.coreComponent.nativeAdLoaderProvider.get() as NativeAdLoader

        productsPurchaseHelper = generated.coreComponent.billingManagerProvider.get() as BillingManager
        // onCreate replaces this binding with its own inflation.
        binding = generated.mainBindingProvider.get() as MainBinding
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping here means every resource lookup in the activity, strings included, goes
        // through the wrapped context from the start.
        super.attachBaseContext(ContextUtils.wrapContext(newBase))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Offered when a non-premium user cancels the exit sheet: opens the premium screen that
     * AdConfig.showPremium picks, as the top bar's premium button does.
     */
    fun showPremiumOffer() {
        startActivity(Intent(this, if (AdConfig.showPremium) UpgradePremiumActivity::class.java else IAPActivity::class.java))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 101 triggers a location read; other results go only to super.
        if (requestCode == 101) fetchLastLocation()
    }
}
