package app.holder

import store.PreferenceModule as BannerAdLoader
import app.ads2.NativeAdLoader
import app.ads.AdCallback
import app.ads.AppOpenAdManager
import app.ads.InterstitialAdManager
import app.ads.PurchaseManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.net.ConnectivityManager
import android.util.Base64OutputStream
import android.util.JsonWriter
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
import api.OptionsHolder
import api.RequestSettings
import client.PlayClient
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.ResultSpeedActivity
import common.PlayServicesInfo
import speedtest.ConfigRepository
import consent.ConsentManager as GoogleMobileAdsConsentManager
import databinding.MainBinding as BasicLayoutBinding
import databinding.ImageDialogBinding
import app.databinding.IapBinding as MainContentBinding
import databinding.ActivitySplashBinding as ProgressDialogBinding
import network.WifiNetworkInfo as DeviceInfo
import app.mainscreen.ActivityScopeComponent as ActivityComponent
import app.mainscreen.CoreComponent
import app.mainscreen.ActivityScopeComponent
import dialog.AlertBuilder
import dialog.AlertDialogHolder
import dialog.CheckedItemAdapter
import dialog.ItemClickListener
import dagger.internal.Provider
import app.main.SpeedTestFragment
import app.network.AppUtil
import app.network.NetworkChecker as InternetController
import app.settings.AppSettings as MyPref
import app.ads2.NativeAdLoader as RewardedAdManager
import billing.BillingManager as SpeedTestHelper
import app.speedtest.SpeedTestTask
import text.TextUtil
import utils.BindingUtils
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Collections
import java.util.Locale
import java.util.PriorityQueue

/**
 * One holder whose meaning depends on kind: size and payload are reused per kind as a count, bit
 * mask, limit, theme, index or position, and payload is cast to whatever that kind stores. Calling
 * a member meant for another kind fails with a ClassCastException.
 */
class MultiTypeHolder : Provider<Any?>, AdCallback {
    @JvmField
    var size: Int = 0
    @JvmField
    var payload: Any? = null
    @JvmField
    var kind: Int = 0

    constructor(size: Int, payload: Any?, kind: Int) {
        this.size = size
        this.payload = payload
        this.kind = kind
    }

    /**
     * The argument order differs from the constructor above, so the first argument's type decides
     * which overload runs. Both store the same three fields.
     */
    constructor(payload: Any?, size: Int, kind: Int) {
        this.kind = kind
        this.payload = payload
        this.size = size
    }

    /**
     * kindTag only selects this overload. Kind 3 gets size 128, which replaceEntries uses as its
     * entry cap; every other kind starts at size 0.
     */
    constructor(kindCode: Int, @Suppress("UNUSED_PARAMETER") kindTag: Byte) :
        this(
            if (kindCode == 3) 128 else 0,
            createPayload(kindCode),
            kindCode
        )

    /**
     * size becomes 1 when either flag is set and 0 when both are false.
     */
    constructor(hasSelectionHint: Boolean, reverseSelectionHint: Boolean) : this(
        if (hasSelectionHint || reverseSelectionHint) 1 else 0,
        null,
        14
    )

    constructor(connectionFactory: ArrayList<*>) : this(
        0,
        connectionFactory,
        19
    )

    /**
     * The theme is resolved here and passed through resolveDialogTheme again by the next
     * constructor.
     */
    constructor(context: Context) : this(context, AlertDialogHolder.resolveDialogTheme(context, 0))

    /**
     * size holds the resolved theme, which createDialog passes to AlertDialogHolder.
     */
    constructor(context: Context, theme: Int) : this(
        theme,
        AlertBuilder(ContextThemeWrapper(context, AlertDialogHolder.resolveDialogTheme(context, theme))),
        16
    )

    companion object {
        // Any kind other than 3, 7 or 9 gets an IntArray(10). That array is what set() and
        // headerField index into.
        private fun createPayload(kind: Int): Any? = when (kind) {
            3 -> ArrayList<Any?>()
            9 -> LongArray(32)
            else -> IntArray(10)
        }
    }

    /**
     * payload must be an AlertBuilder, which means this instance was built through a Context
     * constructor.
     */
    fun createDialog(): AlertDialogHolder {
        val params = payload as AlertBuilder
        val dialog = AlertDialogHolder(params.context as ContextThemeWrapper, size)
        val customTitleView = params.customTitleView
        val controller = dialog.controller
        // A custom title view replaces both the title text and the icon, so neither of those is
        // applied in that case.
        if (customTitleView != null) {
            controller.customTitleView = customTitleView
        } else {
            val title = params.title
            if (title != null) {
                controller.title = title
                val titleView = controller.titleView
                // The views can still be null before the dialog is created. In that case only the
                // controller field is set.
                if (titleView != null) {
                    titleView.text = title
                }
            }
            val icon = params.icon
            // Clearing iconId makes the drawable the icon source.
            if (icon != null) {
                controller.icon = icon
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
            controller.setButton(-1, positiveButtonText, params.positiveButtonListener)
        }
        val negativeButtonText = params.negativeButtonText
        if (negativeButtonText != null) {
            controller.setButton(-2, negativeButtonText, params.negativeButtonListener)
        }
        if (params.adapter != null) {
            val listView = params.inflater.inflate(controller.listLayout, null) as ListView
            val itemLayout = if (params.isSingleChoice) controller.singleChoiceItemLayout else controller.listItemLayout
            var adapter: ListAdapter? = params.adapter
            if (adapter == null) {
                adapter = CheckedItemAdapter(params.context, itemLayout, android.R.id.text1, null)
            }
            controller.adapter = adapter
            controller.checkedItem = params.checkedItem
            if (params.onClickListener != null) {
                listView.onItemClickListener = ItemClickListener(params, controller)
            }
            if (params.isSingleChoice) {
                listView.choiceMode = 1
            }
            controller.listView = listView
        }
        val contentView = params.view
        // Resetting the layout id and the spacing flag makes the supplied view take precedence.
        if (contentView != null) {
            controller.view = contentView
            controller.viewLayoutResId = 0
            controller.viewSpacingSpecified = false
        }
        dialog.setCancelable(params.cancelable)
        // Touch-outside cancel is enabled only for cancelable dialogs.
        if (params.cancelable) {
            dialog.setCanceledOnTouchOutside(true)
        }
        // Any cancel or dismiss listeners are cleared, so only the key listener from the builder
        // carries over.
        dialog.setOnCancelListener(null)
        dialog.setOnDismissListener(null)
        val onKeyListener = params.onKeyListener
        if (onKeyListener != null) {
            dialog.setOnKeyListener(onKeyListener)
        }
        return dialog
    }

    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * Kind 4 inflates an activity binding selected by size. Every other kind treats payload as an
     * ActivityScopeComponent and builds the dependency selected by size. An unknown index throws
     * AssertionError(index).
     */
    override fun get(): Any? = when (kind) {
        4 -> {
            val component = payload as ActivityComponent
            when (val index = size) {
                0 -> BasicLayoutBinding.inflate(component.activity.layoutInflater)
                1 -> {
                    val activity = component.activity
                    val view = activity.layoutInflater.inflate(2131558430, null, false)
                    // Views that the binding does not keep are still looked up, so a layout
                    // missing any of them fails here with the resource name.
                    if ((BindingUtils.findChildViewById(view, 2131361969) as TextView?) == null) {
                        throw missingView(view, 2131361969)
                    }
                    if ((BindingUtils.findChildViewById(view, 2131361978) as ConstraintLayout?) == null) {
                        throw missingView(view, 2131361978)
                    }
                    val firstText = BindingUtils.findChildViewById(view, 2131361988) as TextView?
                        ?: throw missingView(view, 2131361988)
                    val icon = BindingUtils.findChildViewById(view, 2131362270) as ImageView?
                        ?: throw missingView(view, 2131362270)
                    if ((BindingUtils.findChildViewById(view, 2131362280) as TextView?) == null) {
                        throw missingView(view, 2131362280)
                    }
                    val root = view as ConstraintLayout
                    val secondText = BindingUtils.findChildViewById(view, 2131362361) as TextView?
                        ?: throw missingView(view, 2131362361)
                    val thirdText = BindingUtils.findChildViewById(view, 2131362431) as TextView?
                        ?: throw missingView(view, 2131362431)
                    val firstRow = BindingUtils.findChildViewById(view, 2131362432) as LinearLayout?
                        ?: throw missingView(view, 2131362432)
                    val fourthText = BindingUtils.findChildViewById(view, 2131362433) as TextView?
                        ?: throw missingView(view, 2131362433)
                    val fifthText = BindingUtils.findChildViewById(view, 2131362434) as TextView?
                        ?: throw missingView(view, 2131362434)
                    val secondRow = BindingUtils.findChildViewById(view, 2131362435) as LinearLayout?
                        ?: throw missingView(view, 2131362435)
                    val sixthText = BindingUtils.findChildViewById(view, 2131362436) as TextView?
                        ?: throw missingView(view, 2131362436)
                    if ((BindingUtils.findChildViewById(view, 2131362472) as LinearLayout?) == null) {
                        throw missingView(view, 2131362472)
                    }
                    val recyclerView = BindingUtils.findChildViewById(view, 2131362529) as RecyclerView?
                        ?: throw missingView(view, 2131362529)
                    if ((BindingUtils.findChildViewById(view, 2131362687) as TextView?) == null) {
                        throw missingView(view, 2131362687)
                    }
                    val seventhText = BindingUtils.findChildViewById(view, 2131362735) as TextView?
                        ?: throw missingView(view, 2131362735)
                    if ((BindingUtils.findChildViewById(view, 2131362782) as ImageView?) == null) {
                        throw missingView(view, 2131362782)
                    }
                    val pager = BindingUtils.findChildViewById(view, 2131362793) as ViewPager?
                        ?: throw missingView(view, 2131362793)
                    val eighthText = BindingUtils.findChildViewById(view, 2131362824) as TextView?
                        ?: throw missingView(view, 2131362824)
                    MainContentBinding(
                        root, firstText, icon, secondText, thirdText, firstRow, fourthText,
                        fifthText, secondRow, sixthText, recyclerView, seventhText, pager, eighthText
                    )
                }
                2 -> {
                    val activity = component.activity
                    val view = activity.layoutInflater.inflate(2131558434, null, false)
                    val image = BindingUtils.findChildViewById(view, 2131361954) as ImageView?
                        ?: throw missingView(view, 2131361954)
                    if ((BindingUtils.findChildViewById(view, 2131362695) as RelativeLayout?) == null) {
                        throw missingView(view, 2131362695)
                    }
                    if ((BindingUtils.findChildViewById(view, 2131362735) as TextView?) == null) {
                        throw missingView(view, 2131362735)
                    }
                    val root = view as LinearLayout
                    ImageDialogBinding(root, image)
                }
                3 -> {
                    val activity = component.activity
                    val view = activity.layoutInflater.inflate(2131558438, null, false)
                    if ((BindingUtils.findChildViewById(view, 2131361897) as LinearLayout?) == null) {
                        throw missingView(view, 2131361897)
                    }
                    if ((BindingUtils.findChildViewById(view, 2131361938) as LottieAnimationView?) == null) {
                        throw missingView(view, 2131361938)
                    }
                    if ((BindingUtils.findChildViewById(view, 2131361970) as LinearLayout?) == null) {
                        throw missingView(view, 2131361970)
                    }
                    val messageText = BindingUtils.findChildViewById(view, 2131362174) as TextView?
                        ?: throw missingView(view, 2131362174)
                    if ((BindingUtils.findChildViewById(view, 2131362482) as ProgressBar?) == null) {
                        throw missingView(view, 2131362482)
                    }
                    val progressBar = BindingUtils.findChildViewById(view, 2131362489) as ProgressBar?
                        ?: throw missingView(view, 2131362489)
                    val root = view as ConstraintLayout
                    if ((BindingUtils.findChildViewById(view, 2131362733) as TextView?) == null) {
                        throw missingView(view, 2131362733)
                    }
                    if ((BindingUtils.findChildViewById(view, 2131362749) as TextView?) == null) {
                        throw missingView(view, 2131362749)
                    }
                    val firstText = BindingUtils.findChildViewById(view, 2131362736) as TextView?
                        ?: throw missingView(view, 2131362736)
                    val secondText = BindingUtils.findChildViewById(view, 2131362754) as TextView?
                        ?: throw missingView(view, 2131362754)
                    ProgressDialogBinding(root, messageText, progressBar, firstText, secondText)
                }
                else -> throw AssertionError(index)
            }
        }
        else -> {
            val component = payload as CoreComponent
            val instance: Any = when (val index = size) {
                0 -> {
                    val context = component.applicationContextModule.context
                    BindingUtils.requireNonNull(context)
                    val pref = MyPref()
                    // The editor is created once and stored next to the preferences it belongs to.
                    val preferences = context.getSharedPreferences(context.getString(2131951663), 0)
                    pref.preferences = preferences
                    pref.editor = preferences.edit()
                    pref
                }
                1 -> {
                    val context = component.applicationContextModule.context
                    BindingUtils.requireNonNull(context)
                    context.getSystemService("notification") as NotificationManager
                }
                2 -> {
                    val pref = component.prefProvider.get() as MyPref
                    val internetController = component.internetControllerProvider.get() as InternetController
                    val consentManager = component.consentManagerProvider.get() as GoogleMobileAdsConsentManager
                    AppOpenAdManager(internetController, pref, consentManager)
                }
                3 -> {
                    val manager = component.connectivityManagerProvider.get() as ConnectivityManager
                    InternetController(manager)
                }
                4 -> {
                    val context = component.applicationContextModule.context
                    BindingUtils.requireNonNull(context)
                    context.getSystemService("connectivity") as ConnectivityManager
                }
                5 -> {
                    val context = component.applicationContextModule.context
                    BindingUtils.requireNonNull(context)
                    GoogleMobileAdsConsentManager(context)
                }
                6 -> ConfigRepository()
                7 -> {
                    component.consentManagerProvider.get() as GoogleMobileAdsConsentManager
                    component.internetControllerProvider.get() as InternetController
                    component.prefProvider.get() as MyPref
                    BannerAdLoader()
                }
                8 -> {
                    val context = component.applicationContextModule.context
                    BindingUtils.requireNonNull(context)
                    val internetController = component.internetControllerProvider.get() as InternetController
                    val pref = component.prefProvider.get() as MyPref
                    SpeedTestHelper(context, internetController, pref)
                }
                9 -> {
                    val pref = component.prefProvider.get() as MyPref
                    val internetController = component.internetControllerProvider.get() as InternetController
                    val consentManager = component.consentManagerProvider.get() as GoogleMobileAdsConsentManager
                    InterstitialAdManager(internetController, pref, consentManager)
                }
                10 -> {
                    component.internetControllerProvider.get() as InternetController
                    component.prefProvider.get() as MyPref
                    component.consentManagerProvider.get() as GoogleMobileAdsConsentManager
                    PurchaseManager(component.applicationContextModule.context, component.prefProvider.get() as MyPref)
                }
                11 -> {
                    val context = component.applicationContextModule.context
                    BindingUtils.requireNonNull(context)
                    DeviceInfo(context)
                }
                12 -> {
                    val internetController = component.internetControllerProvider.get() as InternetController
                    val pref = component.prefProvider.get() as MyPref
                    val consentManager = component.consentManagerProvider.get() as GoogleMobileAdsConsentManager
                    RewardedAdManager(internetController, pref, consentManager)
                }
                13 -> {
                    val context = component.applicationContextModule.context
                    BindingUtils.requireNonNull(context)
                    val pref = component.prefProvider.get() as MyPref
                    PurchaseManager(context, pref)
                }
                14 -> {
                    val context = component.applicationContextModule.context
                    BindingUtils.requireNonNull(context)
                    @Suppress("UNUSED_VARIABLE")
                    val versionCode = PlayServicesInfo.versionCode
                    val options = OptionsHolder.NO_OPTIONS
                    val settings = RequestSettings.DEFAULT
                    val api = PlayClient.API
                    PlayClient(context, null, api, options, settings)
                }
                else -> throw AssertionError(index)
            }
            instance
        }
    }

    /**
     * payload is a SpeedTestTask whose target is the SpeedTestFragment that finished. size is sent
     * as the "id" extra.
     */
    override fun onDone() {
        val task = payload as SpeedTestTask
        val fragment = task.target as SpeedTestFragment
        AppUtil.logFirebaseEvent(fragment.hostActivity, "ResultSpeedActivity")

        // The extras read the fragment's text fields and AppUtil's static values. They are copied
        // before wifiConnected and premiumLiveData are reset below, so the intent carries the
        // values from this run.
        val intent = Intent(fragment.hostActivity, ResultSpeedActivity::class.java).apply {
            putExtra("newTest", true)
            putExtra("id", size)
            putExtra("ping", fragment.pingText.text.toString().trim())
            putExtra("download", fragment.downloadText.text.toString().trim())
            putExtra("upload", fragment.uploadText.text.toString().trim())
            putExtra("name", fragment.connectedSsid)
            putExtra("network_type", AppUtil.wifiTag)
            putExtra("network_city", AppUtil.localIp)
            putExtra("Mycountry", fragment.country)
            putExtra("network_signal", AppUtil.wifiSsid)
            putExtra("speed", AppUtil.linkSpeed)
            putExtra("frequency", AppUtil.wifiFrequency)
            putExtra("gateway_address", AppUtil.gatewayAddress)
            putExtra("ip", AppUtil.ipAddress)
            putExtra("Mycity", fragment.city)
        }
        fragment.resultLauncher.launch(intent)
        AppUtil.wifiConnected = false
        AppUtil.premiumLiveData.setValue(false)
        fragment.notifyListener()
    }

    /**
     * size works as a bit mask of the indices written so far, and an out-of-range index is
     * ignored. For example, set(7, 42) does size |= 128 and stores 42 at index 7.
     */
    operator fun set(index: Int, code: Int) {
        if (index < 0 || index >= (payload as IntArray).size) return
        val total = size or (1 shl index)
        size = total
        val intArray = payload as IntArray
        intArray[index] = code
    }

    /**
     * Index 7 is read only after set(7, …) has raised bit 128. Otherwise 65535 is returned.
     */
    val headerField: Int
        get() = if ((size and 128) != 0) (payload as IntArray)[7] else 65535

    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun getUnmodifiableList(): List<Any> = Collections.unmodifiableList(ArrayList(payload as ArrayList<Any>))

    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun replaceEntries(list: List<Any>): Boolean {
        (payload as ArrayList<Any>).clear()
        // The stored list is cleared first and then keeps at most size entries. With size 2 and
        // five inputs, only the first two are kept. The result is addAll's, which is false for an
        // empty input.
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
     * The bound is size, not the array length, so only the first size slots count as valid.
     */
    fun longAt(index: Int): Long =
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException(
                TextUtil.concat(index, size, "Invalid index ", ", size is ")
            )
        } else (payload as LongArray)[index]

}
