package com.talvovan.fast.speed.test.meter.dph.activities_dfh

import app.ads.AdPlacement
import app.ads2.AdActivity2
import app.holder.MultiTypeHolder
import app.listeners.MultiModeRunnable
import app.listeners.WhoisConnectedClickListener
import app.listeners.WhoisWifiDeviceListener
import app.listeners.BaseAdActivity
import app.list.ItemListAdapter
import app.network.AppUtil
import app.perf.DispatchTask
import app.lifecycle.Dispatcher
import config.AdConfig
import tasks.ScanTask
import network.ReceiverCallback
import network.WifiNetworkInfo
import scan.ScanCallback
import locale.ContextUtils
import support.DelayedAction
import util.ToastUtil
import androidx.activity.result.contract.ActivityResultContracts
import dialog.AlertBuilder
import dialog.AlertDialogHolder
import bindings.ActivityBinding
import databinding.DialogWifiInfoBinding
import text.StringJoin
import com.talvovan.fast.speed.test.meter.dph.AppClassMain
import com.talvovan.fast.speed.test.meter.dph.R
import com.talvovan.fast.speed.test.meter.dph.network_dfh.ConnectivityReceiver
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.sqlite.SQLiteException
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.Formatter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import java.math.BigInteger
import java.net.SocketException
import java.net.UnknownHostException
import java.util.ArrayList

class WhoisConnectedMyWifiActivity() : AdActivity2(), ScanCallback, ReceiverCallback {
    lateinit var binding: ActivityBinding

    var bssidView: TextView? = null


    @JvmField
    var loadingDialog: AlertDialogHolder? = null
    var ipView: TextView? = null
    var mainHandler: Handler? = null
    var gatewayView: TextView? = null
    var subnetView: TextView? = null
    var ssidView: TextView? = null
    @JvmField
    var retryCount = INITIAL_VALUE


    var progressView: TextView? = null
    @JvmField
    var scanProgress: Int = INITIAL_VALUE
    @JvmField
    var textColor: Int = 0

    @JvmField
    var connectedDevicesAdapter: ItemListAdapter? = null
    @JvmField
    var nearbyDevicesAdapter: ItemListAdapter? = null

    @JvmField
    val connectedList = ArrayList<Any>()
    @JvmField
    val nearbyList = ArrayList<Any>()
    /**
     * Starts true so the first startScan call is accepted.
     */
    var scanFinished: Boolean = true
    lateinit var infoDialog: Dialog

    val maxScanHosts = 150
    @JvmField
    val scanResults = ArrayList<Any>()
    val uiHandler = Handler(Looper.getMainLooper())
    val connectivityReceiver: ConnectivityReceiver = ConnectivityReceiver()
    /**
     * registerForActivityResult must be called before the activity reaches STARTED, so it is done
     * in the property initializer.
     */
    @JvmField
    val permissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), WhoisWifiDeviceListener(this, 0)
        )

    companion object {
        @JvmField
        val INITIAL_VALUE = 0
    }

    override fun onReady() {
        getInterstitialController().showInterstitial(
            AdPlacement.Who_Is_Connected_Back_Interstitial,
            "Who_Is_Connected_Back",
            getContext(), AdConfig.interstitialAdUnitId,
            Dispatcher(23, this),


            )
    }

    /**
     * Switches to the connected-devices tab. The empty message shows exactly when connectedList
     * has no items.
     */
    fun refreshListState() {
        binding.nearbyRecycler.visibility = View.GONE
        binding.nearbyIndicator.visibility = View.INVISIBLE
        binding.nearbyTitle.setTextColor(textColor)
        binding.connectedIndicator.visibility = View.VISIBLE
        binding.connectedRecycler.visibility = View.VISIBLE
        val text = binding.connectedTitle
        val i = statusColor
        text.setTextColor(i)
        val view = binding.connectedIndicator
        val i2 = statusColor
        view.setBackgroundColor(i2)
        if (connectedList.size > 0) {
            binding.emptyText.visibility = View.GONE
        } else {
            binding.emptyText.visibility = View.VISIBLE
            val string = getString(R.string.no_device_found)

            binding.emptyText.text = string
        }
    }

    fun startScan() {
        try {
            binding.nearbyRecycler.visibility = View.GONE
            binding.connectedRecycler.visibility = View.GONE
            // Only one scan may run at a time. scanFinished goes false just before a scan starts
            // and true again in markScanStopped; while it is false, a new request only shows the
            // scan_running toast.
            if (this.scanFinished) {
                // A scan needs Wi-Fi switched on and the Wi-Fi network connected or connecting. In
                // both failure branches scanFinished stays true, so the user can retry.
                if (this.requireWifi().wifiManager.isWifiEnabled) {
                    val h2 = this.requireWifi().context.getSystemService("connectivity")
                    val cm = h2 as ConnectivityManager
                    val ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                    if (ni != null && ni.isConnectedOrConnecting) {
                        this.scanFinished = false
                        // Results from the previous scan are dropped before the progress dialog
                        // opens and the new task starts.
                        this.scanResults.clear()
                        this.showProgressDialog()
                        try {
                            val b0 = this.requireWifi().getDeviceIpAddress(BigInteger::class.java)
                            val s1 = "onClick: " + b0
                            Log.i("ip", s1)
                            // BigInteger.toInt keeps the low 32 bits, so any IPv4 address fits.
                            // Addresses above Int.MAX_VALUE come out negative, but their bit
                            // pattern is unchanged. A null address throws here into the catch below.
                            val i2 = b0!!.toInt()
                            val i0 = this.requireWifi().getNetworkPrefixLength()
                            ScanTask(this, 0).execute(i2, i0, this.maxScanHosts)
                        } catch (unused: Exception) {
                            // No address, or no scan started: the scan ends here, so the dialog
                            // closes and the user can retry.
                            this.markScanStopped()
                            val string = this.resources
                                .getString(R.string.you_not_connect_internet)
                            val desc = Toast.makeText(this.applicationContext, string, 0)
                            desc.show()
                        }
                    } else {
                        this.scanFinished = true
                        val string = getString(R.string.you_not_connect_internet)

                        ToastUtil.show(this, string)
                    }
                } else {
                    this.scanFinished = true
                    val string = getString(R.string.wifi_not_turned_on_yet)

                    ToastUtil.show(this, string)
                }
            } else {
                val string = getString(R.string.scan_running)

                ToastUtil.show(this, string)
            }
        } catch (e: Exception) {
        }
    }

    fun showNetworkInfo() {
        val i = requireWifi().getNetworkPrefixLength()
        try {
            val s1 = requireWifi().getDeviceIpAddress(
                String::class.java
            ).toString() + "/" + i
            subnetView!!.setText(s1)
            val s2 = requireWifi().getDeviceIpAddress(
                String::class.java
            )
            binding.ipAddressText.setText(s2)
        } catch (unused: UnknownHostException) {
            val string = this.resources.getString(R.string.Your_Not_connected_wifi)
            val desc = Toast.makeText(this.applicationContext, string, 0)
            desc.show()
        }
    }

    override fun updateWifiInfo(ni: NetworkInfo) {
        try {
            this.showGatewayInfo()
            this.requireWifi()
            ScanTask(this, 1).execute()
            // progressView is looked up from infoDialog in onCreate, so this method must not run
            // before that lookup. Otherwise the !! throws and the rest of the update is skipped.
            progressView!!.visibility = View.VISIBLE
            if (this.requireWifi().wifiManager.isWifiEnabled) {
                if (ni.isConnected) {
                    // A zero delay still queues the action behind the work already on the main
                    // looper. onDestroy removes it if it has not run yet.
                    uiHandler.postDelayed(DelayedAction(26, this), 0L)
                    showNetworkInfo()
                    val ssidLabel = ssidView!!
                    // A null SSID throws at d!!. The catch at the bottom swallows it, and the
                    // BSSID label is then never set.
                    var d = this.requireWifi().getConnectionInfo().ssid
                    // The SSID is reported wrapped in quotes
                    if (d!!.startsWith("\"") && d.endsWith("\"")) {
                        d = d.substring(1, d.length - 1)
                    }
                    ssidLabel.setText(d)
                    val bssidLabel = bssidView!!
                    val d2 = this.requireWifi().getConnectionInfo().bssid
                    bssidLabel.setText(d2)
                } else {
                    binding.wifiNameText.setText(2131951956)
                    ssidView!!.setText(2131951956)
                    binding.ipAddressText.setText(2131951956)
                    bssidView!!.setText(2131951956)
                }
            } else {
                binding.wifiNameText.setText(this.getString(R.string.wifi_not_turned_on_yet))
                ssidView!!.setText(this.getString(R.string.wifi_not_turned_on_yet))
                binding.ipAddressText.setText(this.getString(R.string.wifi_not_turned_on_yet))
                bssidView!!.setText(this.getString(R.string.wifi_not_turned_on_yet))
            }
        } catch (unused: Exception) {
        }
    }

    /**
     * Every resource lookup in this activity, including getString, goes through the wrapped base
     * context.
     */
    public override fun attachBaseContext(base: Context) {
        val wrapped = ContextUtils.wrap(base)
        super.attachBaseContext(wrapped)
    }

    override fun showError(e: Exception?) {
        // Posting to the main looper runs the UI work on the main thread whatever thread calls
        // this. mainHandler is only set in onCreate, so a call before that throws.
        mainHandler!!.post(DispatchTask(this, 12, e))
    }

    override fun markScanStopped() {
        // The flag is cleared before the post, so a startScan arriving before the posted work runs
        // is already accepted.
        this.scanFinished = true
        mainHandler!!.post(MultiModeRunnable(this))
    }

    fun showProgressDialog() {
        val builder = MultiTypeHolder(this)
        val dialog = LayoutInflater.from(this).inflate(R.layout.progressbar, null)
        val bg = dialog.findViewById<LinearLayout>(2131362282)
        val none = dialog.findViewById<TextView>(2131362537)
        val percent = dialog.findViewById<TextView>(2131362206)
        val ipv = dialog.findViewById<TextView>(2131362047)
        val progress = dialog.findViewById<ProgressBar>(R.id.scan_progress)
        if (this.getPrefs().isNightMode()) {
            bg.background = ContextCompat.getDrawable(this, R.drawable.ad_border_round_white)
            ipv.setTextColor(ContextCompat.getColor(this, R.color.ad_card_background))
            percent.setTextColor(ContextCompat.getColor(this, R.color.ad_card_background))
            none.setTextColor(ContextCompat.getColor(this, R.color.ad_card_background))
        }
        progress.indeterminateDrawable.setColorFilter(
            this.statusColor,
            PorterDuff.Mode.SRC_IN
        )
        try {
            progress.progress = 0
            // Number of usable hosts is 2^(32 - prefix) - 2, which leaves out the network and
            // broadcast addresses; a /24 gives 256 - 2 = 254 and a /30 gives 2. If the prefix
            // lookup throws, the label and the bar keep their defaults.
            ipv.text = "" + (Math.pow(
                2.0,
                32.0 - requireWifi().getNetworkPrefixLength()
            ) - 2.0).toInt()
            // The bar maximum uses the same host count as the label above, so the two always
            // agree.
            progress.max = (Math.pow(2.0, 32.0 - requireWifi().getNetworkPrefixLength()) - 2.0).toInt()
        } catch (unused: Exception) {
        }
        (builder.payload as AlertBuilder).view = dialog
        loadingDialog = builder.createDialog()
        // The progress dialog cannot be dismissed by Back or by an outside touch. It is closed in
        // onPause, or by whatever posted work ends the scan.
        loadingDialog!!.setCancelable(false)
        if (loadingDialog!!.window != null) {
            try {
                // 1 and 0 are View.LAYOUT_DIRECTION_RTL and LAYOUT_DIRECTION_LTR. They make the
                // dialog follow the selected language rather than the system one.
                loadingDialog!!.window!!.decorView.layoutDirection =
                    if (BaseAdActivity.isRtlLanguage(this.getPrefs().selectedLanguage())) 1 else 0
            } catch (unused: Exception) {
            }
            // A fully transparent window background lets the custom layout's own rounded
            // background show.
            loadingDialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
        }
        loadingDialog!!.setCanceledOnTouchOutside(false)
        loadingDialog!!.show()
    }

    /**
     * Fills the gateway fields on the main screen and in the info dialog. Socket and host errors
     * put the same text into the dialog's two fields but leave binding.gatewayText unchanged. Any
     * other failure, such as a dialog view not yet found, is only logged.
     */
    fun showGatewayInfo() {
        try {
            if (this.requireWifi().wifiManager.isWifiEnabled) {
                try {
                    val c = this.requireWifi().getGatewayAddress()
                    ipView!!.setText(c)
                    gatewayView!!.setText(c)
                    binding.gatewayText.setText(c)
                    return
                } catch (unused: SocketException) {
                    ipView!!.setText(2131951956)
                    gatewayView!!.setText(2131951956)
                    return
                } catch (unused2: UnknownHostException) {
                    ipView!!.setText(2131951956)
                    gatewayView!!.setText(2131951956)
                    return
                } catch (unused3: SQLiteException) {
                    gatewayView!!.setText(this.getString(R.string.gateway_not_found))
                    binding.gatewayText.setText(this.getString(R.string.gateway_not_found))
                    return
                }
            }
            ipView!!.setText(this.getString(R.string.wifi_not_turned_on_yet))
            gatewayView!!.setText(this.getString(R.string.wifi_not_turned_on_yet))
            binding.gatewayText.setText(this.getString(R.string.wifi_not_turned_on_yet))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    public override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(2131558441, null, false)
        // Bind the layout's views; the first missing one is reported by its id
        var missingId = 2131361837
        val inflated: ActivityBinding? = run bind@{
            ViewBindings.findChildViewById<ImageView>(view, 2131361837) ?: return@bind null
            missingId = 2131361897
            val adContainer = ViewBindings.findChildViewById<LinearLayout>(view, 2131361897) ?: return@bind null
            missingId = 2131361954
            val backButton = ViewBindings.findChildViewById<ImageView>(view, 2131361954) ?: return@bind null
            missingId = 2131362216
            ViewBindings.findChildViewById<ImageView>(view, 2131362216) ?: return@bind null
            missingId = 2131362235
            val ipAddressText = ViewBindings.findChildViewById<TextView>(view, 2131362235) ?: return@bind null
            missingId = 2131362261
            val infoButton = ViewBindings.findChildViewById<ImageView>(view, 2131362261) ?: return@bind null
            missingId = 2131362306
            ViewBindings.findChildViewById<LinearLayout>(view, 2131362306) ?: return@bind null
            missingId = 2131362307
            val connectedTab = ViewBindings.findChildViewById<LinearLayout>(view, 2131362307) ?: return@bind null
            missingId = 2131362308
            val nearbyTab = ViewBindings.findChildViewById<LinearLayout>(view, 2131362308) ?: return@bind null
            missingId = 2131362389
            ViewBindings.findChildViewById<TextView>(view, 2131362389) ?: return@bind null
            missingId = 2131362480
            ViewBindings.findChildViewById<TextView>(view, 2131362480) ?: return@bind null
            missingId = 2131362482
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, 2131362482) ?: return@bind null
            missingId = 2131362525
            val connectedRecycler = ViewBindings.findChildViewById<RecyclerView>(view, 2131362525) ?: return@bind null
            missingId = 2131362526
            val nearbyRecycler = ViewBindings.findChildViewById<RecyclerView>(view, 2131362526) ?: return@bind null
            missingId = 2131362575
            val wifiNameText = ViewBindings.findChildViewById<TextView>(view, 2131362575) ?: return@bind null
            missingId = 2131362610
            val gatewayText = ViewBindings.findChildViewById<TextView>(view, 2131362610) ?: return@bind null
            missingId = 2131362693
            ViewBindings.findChildViewById<LinearLayout>(view, 2131362693) ?: return@bind null
            missingId = 2131362749
            val titleText = ViewBindings.findChildViewById<TextView>(view, 2131362749) ?: return@bind null
            missingId = 2131362757
            val detailText = ViewBindings.findChildViewById<TextView>(view, 2131362757) ?: return@bind null
            missingId = 2131362758
            ViewBindings.findChildViewById<TextView>(view, 2131362758) ?: return@bind null
            missingId = 2131362765
            val connectedTitle = ViewBindings.findChildViewById<TextView>(view, 2131362765) ?: return@bind null
            missingId = 2131362770
            val emptyText = ViewBindings.findChildViewById<TextView>(view, 2131362770) ?: return@bind null
            missingId = 2131362778
            val nearbyTitle = ViewBindings.findChildViewById<TextView>(view, 2131362778) ?: return@bind null
            missingId = 2131362790
            val connectedIndicator = ViewBindings.findChildViewById<View>(view, 2131362790) ?: return@bind null
            missingId = 2131362794
            val nearbyIndicator = ViewBindings.findChildViewById<View>(view, 2131362794) ?: return@bind null
            missingId = 2131362801
            val dividerView = ViewBindings.findChildViewById<View>(view, 2131362801) ?: return@bind null
            // The inflated root must be a RelativeLayout. A different root type throws
            // ClassCastException here.
            ActivityBinding(
                view as RelativeLayout, adContainer, backButton, ipAddressText,
                infoButton, connectedTab, nearbyTab, progressBar, connectedRecycler,
                nearbyRecycler, wifiNameText, gatewayText, titleText, detailText,
                connectedTitle, emptyText, nearbyTitle, connectedIndicator, nearbyIndicator,
                dividerView
            )
        }
        // missingId is moved forward before each lookup, so the message names the first view that
        // could not be found.
        if (inflated == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        binding = inflated
        this.setContentView(view)

        if (!getPrefs().isPremium() && getInternetController().isConnected()) {
            val adContainer = binding.adContainer
            adContainer.visibility = View.VISIBLE
            configureAd(
                AdPlacement.WhoIsUsingNativeAdmob,
                AdConfig.nativeAdUnitId,
                "WHO_is_using_Native",
                AdConfig.nativeAdLayout,
                adContainer,
                AdConfig.nativeAdStyle,
                AdConfig.nativeAdOption
            )
        } else {
            binding.adContainer.visibility = View.GONE
        }

        try {
            // Registered dynamically because from API 24 implicit CONNECTIVITY_CHANGE broadcasts
            // are not delivered to receivers declared in the manifest.
            if (Build.VERSION.SDK_INT >= 24) {
                this.registerReceiver(
                    this.connectivityReceiver,
                    IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
                )
            }
        } catch (unused: Exception) {
        }

        AppUtil.logEvent(this, "WhoisConnectedLaunch")

        run {
            getString(R.string.nearby_searching_device)
            binding.connectedRecycler.visibility = View.GONE

            val i = if ((getPrefs().isNightMode())) {
                ContextCompat.getColor(this, R.color.ad_card_background)
            } else ContextCompat.getColor(this, R.color.textcolor3)
            textColor = i
            binding.nearbyTitle.setTextColor(textColor)

            val s2 = StringJoin.join(getString(2131951805), "(0)")
            binding.connectedTitle.setText(s2)
            val s3 = StringJoin.join(
                getString(R.string.connected_devices_see_nearby_wifi),
                "(0)"
            )
            binding.nearbyTitle.setText(s3)


            connectedDevicesAdapter = ItemListAdapter(
                this as Context, getPrefs(), WhoisWifiDeviceListener(
                    this,
                    3
                ),
                WhoisWifiDeviceListener(this, 4)
            )
            binding.connectedRecycler.setHasFixedSize(true)
            binding.connectedRecycler.layoutManager = LinearLayoutManager(this)
            binding.connectedRecycler.adapter = connectedDevicesAdapter


            nearbyDevicesAdapter = ItemListAdapter(
                this.getContext(),
                this.getPrefs(),
                WhoisWifiDeviceListener(this, 1),
                WhoisWifiDeviceListener(this, 2)
            )

            binding.nearbyRecycler.setHasFixedSize(true)
            binding.nearbyRecycler.layoutManager = LinearLayoutManager(this)
            binding.nearbyRecycler.adapter = nearbyDevicesAdapter

            wifi = WifiNetworkInfo(applicationContext)
            // mainHandler must be assigned before anything can call showError or markScanStopped.
            mainHandler = Handler(Looper.getMainLooper())
            val wifiManager = this.applicationContext.getSystemService("wifi")
            wifiManager as WifiManager
            val wifiInfo = wifiManager.connectionInfo
            Formatter.formatIpAddress(wifiInfo.ipAddress)


            try {
                if (scanResults != null) {
                    connectedDevicesAdapter!!.submitList(connectedList)
                    nearbyDevicesAdapter!!.submitList(nearbyList)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        try {
            // The info dialog's views must be looked up before updateWifiInfo and showGatewayInfo
            // run just below. Those methods use ssidView, bssidView, ipView, gatewayView and
            // progressView with !!.
            infoDialog = Dialog(this)
            infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val dialogBinding = DialogWifiInfoBinding.inflate(getContext().layoutInflater)
            infoDialog.setContentView(dialogBinding.root)
            ipView = infoDialog.findViewById<TextView>(R.id.ip_addr)
            gatewayView = infoDialog.findViewById<TextView>(R.id.gateway_addr)
            subnetView = infoDialog.findViewById<TextView>(R.id.subnet_addr)
            progressView = infoDialog.findViewById<TextView>(R.id.progress_perc)
            dialogBinding.wifiInfoClose.setOnClickListener(
                WhoisConnectedClickListener(
                    this,
                    4
                )
            )
            ssidView = infoDialog.findViewById<TextView>(R.id.ssid_addr)
            bssidView = infoDialog.findViewById<TextView>(R.id.bssid_addr)
            val pin_code = infoDialog.findViewById<Button>(R.id.pin_code)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val connectivityManager =
                this.getSystemService("connectivity") as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null) {
                // Only the active network is passed in. updateWifiInfo then checks the Wi-Fi state
                // and the connection itself.
                updateWifiInfo(networkInfo)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        if (getPrefs().isNightMode()) {
            binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.ad_card_background))
            binding.progressBar.indeterminateDrawable
                .setColorFilter(-0x1, PorterDuff.Mode.MULTIPLY)
        }

        binding.connectedTab.setOnClickListener(
            WhoisConnectedClickListener(this, 0)
        )

        binding.nearbyTab.setOnClickListener(
            WhoisConnectedClickListener(this, 1)
        )


        binding.adContainer.visibility = View.GONE

        binding.backButton.setOnClickListener(
            WhoisConnectedClickListener(this, 2)
        )
        // Started only after the binding, adapters, wifi and mainHandler are all in place.
        startScan()


        binding.infoButton.setOnClickListener(
            WhoisConnectedClickListener(this, 3)
        )


    }

    public override fun onDestroy() {
        super.onDestroy()
        try {
            // Drops the pending DelayedAction and any other queued work on uiHandler, so nothing
            // touches the views after destruction.
            uiHandler.removeCallbacksAndMessages(null)
            // unregisterReceiver throws IllegalArgumentException when the receiver was never
            // registered, which happens below API 24 or if registration failed. The catch covers
            // that.
            this.unregisterReceiver(this.connectivityReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    public override fun onPause() {
        super.onPause()
        // The dialog is closed on pause so its window never outlives the activity. Clearing the
        // field makes the next scan build a fresh dialog.
        if (loadingDialog != null && loadingDialog?.isShowing!!) {
            loadingDialog?.dismiss()
        }
        loadingDialog = null
    }

    public override fun onRestoreInstanceState(bundle: Bundle) {
        super.onRestoreInstanceState(bundle)
    }

    public override fun onResume() {
        super.onResume()
        val main = AppClassMain.appContext as AppClassMain
        // Set on every resume, so connectivity callbacks always go to the activity in the
        // foreground.
        ConnectivityReceiver.connectivityListener = this
    }

    public override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
    }
}
