/*
 * MultiTypeHolder keeps three public fields, size, payload and kind, whose meaning depends on
 * which constructor built it and which method the caller uses on it. As a dagger Provider, get()
 * switches on kind and then on size to inflate an activity view binding or build an application
 * dependency from the component held in payload. The other methods each cast payload to one fixed
 * type: an AlertBuilder for createDialog, a SpeedTestTask for onDone, an IntArray for set and
 * headerField, an ArrayList for the list methods and a LongArray for longAt. A caller must only
 * use the methods that match the payload it supplied, since any other pairing ends in a
 * ClassCastException.
 */
package app.holder

import store.PreferenceModule
import app.ads.NativeAdLoader
import app.ads.AdCallback
import app.ads.AppOpenAdManager
import app.ads.InterstitialAdManager
import app.ads.PurchaseManager
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListAdapter
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ListView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewbinding.ViewBindings
import api.OptionsHolder
import api.RequestSettings
import client.PlayClient
import com.airbnb.lottie.LottieAnimationView
import com.talvovan.fast.speed.test.meter.dph.R
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.ResultSpeedActivity
import speedtest.ConfigRepository
import consent.ConsentManager
import databinding.MainBinding
import databinding.ActivityPrivacyPolicyBinding
import app.databinding.IapBinding
import databinding.ActivitySplashBinding
import network.WifiNetworkInfo
import app.mainscreen.CoreComponent
import app.mainscreen.ActivityScopeComponent
import dialog.AlertBuilder
import dialog.AlertDialogHolder
import dialog.CheckedItemAdapter
import dialog.ItemClickListener
import dagger.internal.Provider
import app.main.SpeedTestFragment
import app.network.AppUtil
import app.network.NetworkChecker
import app.settings.AppSettings
import billing.BillingManager
import app.speedtest.SpeedTestTask
import text.TextUtil
import utils.BindingUtils
import java.util.Collections

/**
 * A single holder type serves as a provider, as an ad callback, as a dialog builder and as several
 * small containers, so its fields carry no fixed meaning on their own.
 */
class MultiTypeHolder : Provider<Any?>, AdCallback {
    @JvmField
    var size: Int = 0
    @JvmField
    var payload: Any? = null
    @JvmField
    var kind: Int = 0

    /**
     * Stores the three values exactly as given; the constructors that delegate here decide what
     * size and kind mean.
     */
    constructor(size: Int, payload: Any?, kind: Int) {
        this.size = size
        this.payload = payload
        this.kind = kind
    }

    /**
     * Takes the same three fields with payload first; both Int parameters share a type, so
     * swapping size and kind at a call site compiles without complaint.
     */
    constructor(payload: Any?, size: Int, kind: Int) {
        this.kind = kind
        this.payload = payload
        this.size = size
    }

    /**
     * Derives all three fields from kindCode: 3 gives size 128 and an empty ArrayList, 9 gives
     * size 0 and a LongArray(32), and any other code gives size 0 and an IntArray(10). With kind
     * 3, the 128 becomes the cap that replaceEntries applies, and with kind 9, a size of 0 makes
     * every longAt call throw until size is raised.
     */
    constructor(kindCode: Int, @Suppress("UNUSED_PARAMETER") kindTag: Byte) :
        this(
            if (kindCode == 3) 128 else 0,
            createPayload(kindCode),
            kindCode
        )

    /**
     * size becomes 1 when either flag is true and 0 only when both are false; payload stays null
     * and kind is 14.
     */
    constructor(hasSelectionHint: Boolean, reverseSelectionHint: Boolean) : this(
        if (hasSelectionHint || reverseSelectionHint) 1 else 0,
        null,
        14
    )

    /**
     * Keeps the given list as payload with size 0 and kind 19.
     */
    constructor(connectionFactory: ArrayList<*>) : this(
        0,
        connectionFactory,
        19
    )

    /**
     * Resolves the dialog theme with 0 as the requested theme and passes the result on to the
     * two-argument constructor.
     */
    constructor(context: Context) : this(context, AlertDialogHolder.resolveDialogTheme(context, 0))

    /**
     * The raw theme argument goes into size, and createDialog later hands it to AlertDialogHolder,
     * while the AlertBuilder's context is wrapped with the theme that resolveDialogTheme returns
     * for it.
     */
    constructor(context: Context, theme: Int) : this(
        theme,
        AlertBuilder(ContextThemeWrapper(context, AlertDialogHolder.resolveDialogTheme(context, theme))),
        16
    )

    companion object {
        // Picks the empty container that the other methods expect for a given kind code, so those
        // methods can cast payload without a null check.
        private fun createPayload(kind: Int): Any? = when (kind) {
            3 -> ArrayList<Any?>()
            9 -> LongArray(32)
            else -> IntArray(10)
        }
    }

    /**
     * Builds an AlertDialogHolder from the AlertBuilder in payload, using size as its theme, and
     * copies each non-null builder setting into the dialog's controller. Where the controller
     * already holds a title, icon or message view, that view is updated at once as well, because
     * setting the controller field alone would leave an existing view showing old content.
     */
    fun createDialog(): AlertDialogHolder {
        val params = payload as AlertBuilder
        val dialog = AlertDialogHolder(params.context as ContextThemeWrapper, size)
        val customTitleView = params.customTitleView
        val controller = dialog.controller
        // A custom title view takes precedence, and the builder's title and icon are not applied
        // when one is set.
        if (customTitleView != null) {
            controller.customTitleView = customTitleView
        } else {
            val title = params.title
            if (title != null) {
                controller.title = title
                val titleView = controller.titleView
                if (titleView != null) {
                    titleView.text = title
                }
            }
            val icon = params.icon
            if (icon != null) {
                controller.icon = icon
                // Clearing iconId makes the controller use the drawable just set rather than a
                // resource id.
                controller.iconId = 0
                val iconView = controller.iconView
                if (iconView != null) {
                    iconView.visibility = View.VISIBLE
                    controller.iconView.setImageDrawable(icon)
                }
            }
        }
        val message = params.message
        if (message != null) {
            controller.message = message
            val messageView = controller.messageView
            if (messageView != null) {
                messageView.text = message
            }
        }
        val positiveButtonText = params.positiveButtonText
        if (positiveButtonText != null) {
            controller.setButton(DialogInterface.BUTTON_POSITIVE, positiveButtonText, params.positiveButtonListener)
        }
        val negativeButtonText = params.negativeButtonText
        if (negativeButtonText != null) {
            controller.setButton(DialogInterface.BUTTON_NEGATIVE, negativeButtonText, params.negativeButtonListener)
        }
        // The list part is built only when the builder has an adapter; the inflated ListView is
        // handed to the controller and is not attached anywhere here.
        if (params.adapter != null) {
            val listView = params.inflater.inflate(controller.listLayout, null) as ListView
            // Single-choice lists use the controller's single-choice item layout, and all other
            // lists use its plain item layout.
            val itemLayout = if (params.isSingleChoice) controller.singleChoiceItemLayout else controller.listItemLayout
            var adapter: ListAdapter? = params.adapter
            if (adapter == null) {
                adapter = CheckedItemAdapter(params.context, itemLayout, android.R.id.text1, null)
            }
            controller.adapter = adapter
            controller.checkedItem = params.checkedItem
            // Item clicks go through ItemClickListener, which receives both the builder and the
            // controller, so the builder's click handler can reach the dialog state.
            if (params.onClickListener != null) {
                listView.onItemClickListener = ItemClickListener(params, controller)
            }
            if (params.isSingleChoice) {
                listView.choiceMode = ListView.CHOICE_MODE_SINGLE
            }
            controller.listView = listView
        }
        // A custom content view replaces any layout resource id, and spacing is marked as not
        // specified, so the controller lays the view out with its own defaults.
        val contentView = params.view
        if (contentView != null) {
            controller.view = contentView
            controller.viewLayoutResId = 0
            controller.viewSpacingSpecified = false
        }
        dialog.setCancelable(params.cancelable)
        // Touch-outside cancelling is switched on only for cancelable dialogs; when cancelable is
        // false it is left as it is.
        if (params.cancelable) {
            dialog.setCanceledOnTouchOutside(true)
        }
        dialog.setOnCancelListener(null)
        dialog.setOnDismissListener(null)
        val onKeyListener = params.onKeyListener
        if (onKeyListener != null) {
            dialog.setOnKeyListener(onKeyListener)
        }
        return dialog
    }

    /**
     * Builds the exception thrown when an inflated layout lacks a required child, naming that
     * child by its resource name so the failing layout is easy to find.
     */
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * Kind 4 treats payload as an ActivityScopeComponent and inflates the activity binding selected
     * by size. Every other kind treats it as the CoreComponent and builds the dependency selected by
     * size. An unknown index throws AssertionError(index).
     */
    override fun get(): Any? = when (kind) {
        // The activity's layoutInflater is used, so the binding picks up the activity's theme.
        4 -> {
            val component = payload as ActivityScopeComponent
            when (val index = size) {
                0 -> MainBinding.inflate(component.activity.layoutInflater)
                1 -> {
                    val activity = component.activity
                    // Inflated without a parent and not attached, so the caller must set the
                    // binding root as the content view itself.
                    val view = activity.layoutInflater.inflate(R.layout.activity_iap, null, false)
                    // Some children are checked only for presence and are not kept in the binding;
                    // checking them anyway makes a layout that lacks them fail here, at inflation,
                    // instead of later.
                    if ((ViewBindings.findChildViewById(view, R.id.iapTitle) as TextView?) == null) {
                        throw missingView(view, R.id.iapTitle)
                    }
                    if ((ViewBindings.findChildViewById(view, R.id.iapHeader) as ConstraintLayout?) == null) {
                        throw missingView(view, R.id.iapHeader)
                    }
                    val subscribeButton = ViewBindings.findChildViewById(view, R.id.btnSubscribe) as TextView?
                        ?: throw missingView(view, R.id.btnSubscribe)
                    val backButton = ViewBindings.findChildViewById(view, R.id.iapClose) as ImageView?
                        ?: throw missingView(view, R.id.iapClose)
                    if ((ViewBindings.findChildViewById(view, R.id.iapSubtitle) as TextView?) == null) {
                        throw missingView(view, R.id.iapSubtitle)
                    }
                    // The root is cast to ConstraintLayout only after several lookups have passed;
                    // a layout with a different root type throws ClassCastException here.
                    val root = view as ConstraintLayout
                    val privacyText = ViewBindings.findChildViewById(view, R.id.iapPrivacy) as TextView?
                        ?: throw missingView(view, R.id.iapPrivacy)
                    val rateText = ViewBindings.findChildViewById(view, R.id.iapRate) as TextView?
                        ?: throw missingView(view, R.id.iapRate)
                    val monthlyCard = ViewBindings.findChildViewById(view, R.id.monthlyPlan) as LinearLayout?
                        ?: throw missingView(view, R.id.monthlyPlan)
                    val monthlyPriceText = ViewBindings.findChildViewById(view, R.id.monthlyPrice) as TextView?
                        ?: throw missingView(view, R.id.monthlyPrice)
                    val monthlyNoteText = ViewBindings.findChildViewById(view, R.id.monthlyNote) as TextView?
                        ?: throw missingView(view, R.id.monthlyNote)
                    val yearlyCard = ViewBindings.findChildViewById(view, R.id.yearlyPlan) as LinearLayout?
                        ?: throw missingView(view, R.id.yearlyPlan)
                    val yearlyPriceText = ViewBindings.findChildViewById(view, R.id.yearlyPrice) as TextView?
                        ?: throw missingView(view, R.id.yearlyPrice)
                    if ((ViewBindings.findChildViewById(view, R.id.planLayout) as LinearLayout?) == null) {
                        throw missingView(view, R.id.planLayout)
                    }
                    val indicatorList = ViewBindings.findChildViewById(view, R.id.recyclerIndicator) as RecyclerView?
                        ?: throw missingView(view, R.id.recyclerIndicator)
                    if ((ViewBindings.findChildViewById(view, R.id.iapTerms) as TextView?) == null) {
                        throw missingView(view, R.id.iapTerms)
                    }
                    val titleText = ViewBindings.findChildViewById(view, R.id.screenTitle) as TextView?
                        ?: throw missingView(view, R.id.screenTitle)
                    if ((ViewBindings.findChildViewById(view, R.id.iapImage) as ImageView?) == null) {
                        throw missingView(view, R.id.iapImage)
                    }
                    val pager = ViewBindings.findChildViewById(view, R.id.viewPager) as ViewPager?
                        ?: throw missingView(view, R.id.viewPager)
                    val footerText = ViewBindings.findChildViewById(view, R.id.iapFooter) as TextView?
                        ?: throw missingView(view, R.id.iapFooter)
                    // The binding keeps 14 views, the root plus the 13 children looked up and
                    // stored above.
                    IapBinding(
                        root, subscribeButton, backButton, privacyText, rateText, monthlyCard,
                        monthlyPriceText, monthlyNoteText, yearlyCard, yearlyPriceText, indicatorList,
                        titleText, pager, footerText
                    )
                }
                2 -> {
                    val activity = component.activity
                    val view = activity.layoutInflater.inflate(R.layout.activity_privacy_policy, null, false)
                    val image = ViewBindings.findChildViewById(view, R.id.backButton) as ImageView?
                        ?: throw missingView(view, R.id.backButton)
                    if ((ViewBindings.findChildViewById(view, R.id.toolbar) as RelativeLayout?) == null) {
                        throw missingView(view, R.id.toolbar)
                    }
                    if ((ViewBindings.findChildViewById(view, R.id.screenTitle) as TextView?) == null) {
                        throw missingView(view, R.id.screenTitle)
                    }
                    // The privacy layout must have a LinearLayout root; the binding keeps only the
                    // root and the back button.
                    val root = view as LinearLayout
                    ActivityPrivacyPolicyBinding(root, image)
                }
                3 -> {
                    val activity = component.activity
                    // The splash layout is checked for both progressBar and splashProgress, but
                    // only splashProgress is stored in the binding.
                    val view = activity.layoutInflater.inflate(R.layout.activity_splash, null, false)
                    if ((ViewBindings.findChildViewById(view, R.id.adContainer) as LinearLayout?) == null) {
                        throw missingView(view, R.id.adContainer)
                    }
                    if ((ViewBindings.findChildViewById(view, R.id.splashAnimation) as LottieAnimationView?) == null) {
                        throw missingView(view, R.id.splashAnimation)
                    }
                    if ((ViewBindings.findChildViewById(view, R.id.splashBottom) as LinearLayout?) == null) {
                        throw missingView(view, R.id.splashBottom)
                    }
                    val loadingText = ViewBindings.findChildViewById(view, R.id.loadingText) as TextView?
                        ?: throw missingView(view, R.id.loadingText)
                    if ((ViewBindings.findChildViewById(view, R.id.progressBar) as ProgressBar?) == null) {
                        throw missingView(view, R.id.progressBar)
                    }
                    val progressBar = ViewBindings.findChildViewById(view, R.id.splashProgress) as ProgressBar?
                        ?: throw missingView(view, R.id.splashProgress)
                    val root = view as ConstraintLayout
                    if ((ViewBindings.findChildViewById(view, R.id.subtitleText) as TextView?) == null) {
                        throw missingView(view, R.id.subtitleText)
                    }
                    if ((ViewBindings.findChildViewById(view, R.id.titleText) as TextView?) == null) {
                        throw missingView(view, R.id.titleText)
                    }
                    val progressText = ViewBindings.findChildViewById(view, R.id.progressText) as TextView?
                        ?: throw missingView(view, R.id.progressText)
                    val startText = ViewBindings.findChildViewById(view, R.id.startText) as TextView?
                        ?: throw missingView(view, R.id.startText)
                    // The binding keeps five views, the root plus four of the children checked
                    // above.
                    ActivitySplashBinding(root, loadingText, progressBar, progressText, startText)
                }
                else -> throw AssertionError(index)
            }
        }
        else -> {
            // The dependencies built in this branch come from the component's own providers and
            // application context module, so whether instances are shared depends on those
            // providers, not on this method.
            val component = payload as CoreComponent
            when (val index = size) {
                0 -> {
                    val context = component.applicationContextModule.context
                    BindingUtils.requireNonNull(context)
                    val pref = AppSettings()
                    // The preferences file is named after the app_name string and opened in
                    // private mode; one editor is created here and stored on the AppSettings for
                    // its later writes.
                    val preferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)
                    pref.preferences = preferences
                    pref.editor = preferences.edit()
                    pref
                }
                1 -> {
                    val context = component.applicationContextModule.context
                    BindingUtils.requireNonNull(context)
                    // Returns the platform NotificationManager from the application context rather
                    // than an activity context.
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                }
                2 -> {
                    val pref = component.prefProvider.get() as AppSettings
                    val internetController = component.internetControllerProvider.get() as NetworkChecker
                    val consentManager = component.consentManagerProvider.get() as ConsentManager
                    // The app-open ad manager receives the network checker, the settings and the
                    // consent manager, all taken from the component.
                    AppOpenAdManager(internetController, pref, consentManager)
                }
                3 -> {
                    val manager = component.connectivityManagerProvider.get() as ConnectivityManager
                    // NetworkChecker wraps the ConnectivityManager that index 4 of this same
                    // switch supplies through connectivityManagerProvider.
                    NetworkChecker(manager)
                }
                4 -> {
                    val context = component.applicationContextModule.context
                    BindingUtils.requireNonNull(context)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                }
                5 -> {
                    val context = component.applicationContextModule.context
                    BindingUtils.requireNonNull(context)
                    ConsentManager(context)
                }
                6 -> ConfigRepository()
                7 -> {
                    component.consentManagerProvider.get() as ConsentManager
                    component.internetControllerProvider.get() as NetworkChecker
                    component.prefProvider.get() as AppSettings
                    PreferenceModule()
                }
                8 -> {
                    val context = component.applicationContextModule.context
                    BindingUtils.requireNonNull(context)
                    val internetController = component.internetControllerProvider.get() as NetworkChecker
                    val pref = component.prefProvider.get() as AppSettings
                    // BillingManager needs the context together with the network checker and the
                    // settings.
                    BillingManager(context, internetController, pref)
                }
                9 -> {
                    val pref = component.prefProvider.get() as AppSettings
                    val internetController = component.internetControllerProvider.get() as NetworkChecker
                    val consentManager = component.consentManagerProvider.get() as ConsentManager
                    InterstitialAdManager(internetController, pref, consentManager)
                }
                10 -> {
                    component.internetControllerProvider.get() as NetworkChecker
                    component.prefProvider.get() as AppSettings
                    component.consentManagerProvider.get() as ConsentManager
                    PurchaseManager(component.applicationContextModule.context, component.prefProvider.get() as AppSettings)
                }
                11 -> {
                    val context = component.applicationContextModule.context
                    BindingUtils.requireNonNull(context)
                    WifiNetworkInfo(context)
                }
                12 -> {
                    val internetController = component.internetControllerProvider.get() as NetworkChecker
                    val pref = component.prefProvider.get() as AppSettings
                    val consentManager = component.consentManagerProvider.get() as ConsentManager
                    // The native ad loader takes the same three dependencies, in the same order,
                    // as the interstitial manager at index 9.
                    NativeAdLoader(internetController, pref, consentManager)
                }
                13 -> {
                    val context = component.applicationContextModule.context
                    BindingUtils.requireNonNull(context)
                    val pref = component.prefProvider.get() as AppSettings
                    PurchaseManager(context, pref)
                }
                14 -> {
                    val context = component.applicationContextModule.context
                    BindingUtils.requireNonNull(context)
                    val options = OptionsHolder.NO_OPTIONS
                    val settings = RequestSettings.DEFAULT
                    val api = PlayClient.API
                    // The PlayClient is built with no options, the default request settings and
                    // null as its second argument.
                    PlayClient(context, null, api, options, settings)
                }
                else -> throw AssertionError(index)
            }
        }
    }

    /**
     * Reads the finished SpeedTestTask from payload and its target as a SpeedTestFragment, logs an
     * analytics event and opens the result screen with the test values. Ping, download and upload
     * are taken from the fragment's text views and trimmed, so the result screen receives the
     * displayed strings rather than numbers. size is sent as the "id" extra.
     */
    override fun onDone() {
        val task = payload as SpeedTestTask
        val fragment = task.target as SpeedTestFragment
        AppUtil.logFirebaseEvent(fragment.hostActivity, "ResultSpeedActivity")

        val intent = Intent(fragment.hostActivity, ResultSpeedActivity::class.java).apply {
            putExtra("newTest", true)
            putExtra("id", size)
            putExtra("ping", fragment.pingText.text.toString().trim())
            putExtra("download", fragment.downloadText.text.toString().trim())
            putExtra("upload", fragment.uploadText.text.toString().trim())
            putExtra("name", fragment.connectedSsid)
            putExtra("network_type", AppUtil.wifiTag)
            putExtra("network_city", AppUtil.networkType)
            putExtra("Mycountry", fragment.country)
            putExtra("network_signal", AppUtil.signalLabel)
            putExtra("speed", AppUtil.linkSpeed)
            putExtra("frequency", AppUtil.wifiFrequency)
            putExtra("gateway_address", AppUtil.gatewayAddress)
            putExtra("ip", AppUtil.ipAddress)
            putExtra("Mycity", fragment.city)
        }
        // Launching through the fragment's result launcher sends the result screen's reply back to
        // that fragment.
        fragment.resultLauncher.launch(intent)
        AppUtil.wifiConnected = false
        // LiveData.setValue must run on the main thread, so onDone has to be called there.
        AppUtil.premiumLiveData.setValue(false)
        fragment.notifyListener()
    }

    /**
     * Stores code at index and records that index as a bit in size; an index outside the IntArray
     * is ignored without any error. For example, set(7, 1200) turns on bit 1 shl 7 = 128 in size
     * and stores 1200 in slot 7.
     */
    operator fun set(index: Int, code: Int) {
        if (index < 0 || index >= (payload as IntArray).size) return
        size = size or (1 shl index)
        (payload as IntArray)[index] = code
    }

    val headerField: Int
        get() = if ((size and 128) != 0) (payload as IntArray)[7] else 65535

    /**
     * Copies the list before wrapping it, so later calls to replaceEntries do not change a list
     * already handed out; it takes the same lock as replaceEntries.
     */
    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun getUnmodifiableList(): List<Any> = Collections.unmodifiableList(ArrayList(payload as ArrayList<Any>))

    /**
     * Replaces all entries under the holder's lock, keeping at most size of them from the start of
     * the given list. With size 128 and 200 entries, the first 128 are stored and a warning is
     * logged. The return value is that of addAll, which is false when nothing is added, such as
     * for an empty list or a size of 0.
     */
    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun replaceEntries(list: List<Any>): Boolean {
        (payload as ArrayList<Any>).clear()
        return if (list.size > size) {
            Log.w(
                "FirebaseCrashlytics",
                "Ignored 0 entries when adding rollout assignments. Maximum allowable: $size",
                null
            )
            (payload as ArrayList<Any>).addAll(list.subList(0, size))
        } else {
            (payload as ArrayList<Any>).addAll(list)
        }
    }

    /**
     * The bound is size, not the array's length, so with the kind 9 constructor (size 0) every
     * index throws until size is raised, while indices below size read straight from the
     * LongArray.
     */
    fun longAt(index: Int): Long =
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException(
                TextUtil.concat(index, size, "Invalid index ", ", size is ")
            )
        } else (payload as LongArray)[index]

}
