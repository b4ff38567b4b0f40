/*
 * Shows details of the current Wi-Fi connection (SSID, BSSID, IP, gateway, subnet) on the page and
 * in an info dialog, and starts a scan of the local subnet behind a progress dialog. The results
 * go into two lists, each with its own adapter, and tabs switch between them. onCreate must run
 * first: it binds the views, sets the wifi helper and mainHandler, and builds the info dialog
 * before calling updateWifiInfo and startScan. The scanFinished flag allows only one scan at a
 * time; markScanStopped clears it. The connectivity receiver is registered in onCreate on API 24
 * and up, and onResume makes this activity its listener, so updateWifiInfo runs again when the
 * network changes.
 */
package com.talvovan.fast.speed.test.meter.dph.activities_dfh

import app.ads.AdPlacement
import app.ads.NativeAdActivity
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
import bindings.ActivityWhoisConnectedMyWifiBinding
import databinding.DialogWifiInfoBinding
import com.talvovan.fast.speed.test.meter.dph.R
import com.talvovan.fast.speed.test.meter.dph.network_dfh.ConnectivityReceiver
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.sqlite.SQLiteException
import android.graphics.Color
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

class WhoisConnectedMyWifiActivity() : NativeAdActivity(), ScanCallback, ReceiverCallback {
    /**
     * Set once in onCreate from the hand-bound layout; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityWhoisConnectedMyWifiBinding

    /**
     * Like ipView, gatewayView, subnetView, ssidView and progressView, this points into infoDialog
     * and is assigned in onCreate. It stays null if building the dialog fails, and the !! uses
     * elsewhere then throw.
     */
    var bssidView: TextView? = null


    /**
     * Replaced on every showProgressDialog call, and dismissed and nulled in onPause.
     */
    @JvmField
    var loadingDialog: AlertDialogHolder? = null
    var ipView: TextView? = null
    /**
     * Created in onCreate. showError and markScanStopped post to it with !!, so they must not be
     * called before onCreate.
     */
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

    /**
     * Backing lists handed to the two adapters in onCreate. refreshListState uses connectedList's
     * size to decide whether the empty text is shown.
     */
    @JvmField
    val connectedList = ArrayList<Any>()
    @JvmField
    val nearbyList = ArrayList<Any>()
    /**
     * True when no scan is running. startScan sets it false just before starting a scan, and
     * markScanStopped sets it back to true.
     */
    var scanFinished: Boolean = true
    lateinit var infoDialog: Dialog

    /**
     * Cap passed as the third argument to ScanTask.execute together with the address and prefix
     * length.
     */
    val maxScanHosts = 150
    /**
     * Cleared each time a new scan starts, so results from an earlier scan are not mixed in.
     */
    @JvmField
    val scanResults = ArrayList<Any>()
    /**
     * Unlike mainHandler, this exists from construction. onDestroy clears its pending callbacks.
     */
    val uiHandler = Handler(Looper.getMainLooper())
    val connectivityReceiver: ConnectivityReceiver = ConnectivityReceiver()
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    @JvmField
    val permissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), WhoisWifiDeviceListener(this, 0)
        )

    /**
     * Starting value for the retry and progress counters.
     */
    companion object {
        @JvmField
        val INITIAL_VALUE = 0
    }

    /**
     * Requests the interstitial set up for this screen's back placement, with the
     * back-interstitial config flag. The Dispatcher bound to this activity is passed as the
     * follow-up.
     */
    override fun onReady() {
        getInterstitialController().showInterstitial(
            AdPlacement.Who_Is_Connected_Back_Interstitial,
            "Who_Is_Connected_Back",
            getContext(), AdConfig.whoIsConnectedBackInterstitial,
            Dispatcher(23, this),


            )
    }

    /**
     * Shows the connected tab. The nearby list is hidden and its title gets the plain textColor,
     * while the connected title and indicator take statusColor. The "no device found" text appears
     * only when connectedList is empty.
     */
    fun refreshListState() {
        binding.nearbyRecycler.visibility = View.GONE
        binding.nearbyIndicator.visibility = View.INVISIBLE
        binding.nearbyTitle.setTextColor(textColor)
        binding.connectedIndicator.visibility = View.VISIBLE
        binding.connectedRecycler.visibility = View.VISIBLE
        binding.connectedTitle.setTextColor(statusColor)
        binding.connectedIndicator.setBackgroundColor(statusColor)
        if (connectedList.size > 0) {
            binding.emptyText.visibility = View.GONE
        } else {
            binding.emptyText.visibility = View.VISIBLE
            binding.emptyText.text = getString(R.string.no_device_found)
        }
    }

    /**
     * Starts a subnet scan only when no scan is running, Wi-Fi is enabled and the Wi-Fi network is
     * connected or connecting. In every other case it shows a toast giving the reason. Any other
     * exception is swallowed by the outer catch.
     */
    fun startScan() {
        try {
            // Both lists stay hidden while a scan runs, until a tab or refreshListState shows one
            // again.
            binding.nearbyRecycler.visibility = View.GONE
            binding.connectedRecycler.visibility = View.GONE
            if (this.scanFinished) {
                if (this.requireWifi().wifiManager.isWifiEnabled) {
                    val connectivityManager = this.requireWifi().context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                    if (wifiNetworkInfo != null && wifiNetworkInfo.isConnectedOrConnecting) {
                        // Set before the scan task starts, so a second tap during the scan reaches
                        // the "scan running" toast at the else branch below.
                        this.scanFinished = false
                        this.scanResults.clear()
                        // The progress dialog opens before the address is read, which is why the
                        // catch below must call markScanStopped.
                        this.showProgressDialog()
                        try {
                            val deviceAddress = this.requireWifi().getDeviceIpAddress(BigInteger::class.java)
                            Log.i("ip", "onClick: " + deviceAddress)
                            // BigInteger.toInt keeps the low 32 bits, so any IPv4 address fits.
                            // Addresses above Int.MAX_VALUE come out negative, but their bit
                            // pattern is unchanged. A null address throws here into the catch below.
                            val address = deviceAddress!!.toInt()
                            // For a /24 network the task gets the address, 24 and 150.
                            val prefixLength = this.requireWifi().getNetworkPrefixLength()
                            ScanTask(this, 0).execute(address, prefixLength, this.maxScanHosts)
                        } catch (unused: Exception) {
                            // No address, or no scan started: the scan ends here, so the dialog
                            // closes and the user can retry.
                            this.markScanStopped()
                            val string = this.resources
                                .getString(R.string.you_not_connect_internet)
                            Toast.makeText(this.applicationContext, string, Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        this.scanFinished = true
                        ToastUtil.show(this, getString(R.string.you_not_connect_internet))
                    }
                } else {
                    this.scanFinished = true
                    ToastUtil.show(this, getString(R.string.wifi_not_turned_on_yet))
                }
            } else {
                ToastUtil.show(this, getString(R.string.scan_running))
            }
        } catch (e: Exception) {
        }
    }

    fun showNetworkInfo() {
        val prefixLength = requireWifi().getNetworkPrefixLength()
        try {
            val subnet = requireWifi().getDeviceIpAddress(
                String::class.java
            ).toString() + "/" + prefixLength
            subnetView!!.setText(subnet)
            val ipAddress = requireWifi().getDeviceIpAddress(
                String::class.java
            )
            binding.ipAddressText.setText(ipAddress)
        } catch (unused: UnknownHostException) {
            val string = this.resources.getString(R.string.Your_Not_connected_wifi)
            Toast.makeText(this.applicationContext, string, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Refreshes all connection details; called from onCreate with the active network and again as
     * the receiver callback. The gateway is updated first, then a ScanTask built with mode 1 runs.
     * After that the Wi-Fi state picks one branch: disabled shows "not turned on" in four labels,
     * enabled but not connected shows N/A, and connected fills in the real values.
     */
    override fun updateWifiInfo(networkInfo: NetworkInfo) {
        try {
            this.showGatewayInfo()
            this.requireWifi()
            ScanTask(this, 1).execute()
            progressView!!.visibility = View.VISIBLE
            if (this.requireWifi().wifiManager.isWifiEnabled) {
                if (networkInfo.isConnected) {
                    // A zero delay still runs the action later on the main looper, after this
                    // method returns, not inline.
                    uiHandler.postDelayed(DelayedAction(26, this), 0L)
                    showNetworkInfo()
                    val ssidLabel = ssidView!!
                    // A null SSID throws at ssid!!. The catch at the bottom swallows it, and the
                    // BSSID label is then never set.
                    var ssid = this.requireWifi().getConnectionInfo().ssid
                    // The SSID is reported wrapped in quotes
                    if (ssid!!.startsWith("\"") && ssid.endsWith("\"")) {
                        ssid = ssid.substring(1, ssid.length - 1)
                    }
                    ssidLabel.setText(ssid)
                    val bssidLabel = bssidView!!
                    val bssid = this.requireWifi().getConnectionInfo().bssid
                    bssidLabel.setText(bssid)
                } else {
                    binding.wifiNameText.setText(R.string.na)
                    ssidView!!.setText(R.string.na)
                    binding.ipAddressText.setText(R.string.na)
                    bssidView!!.setText(R.string.na)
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
     * Wraps the base context before the activity is attached, so every resource and string lookup
     * in this activity goes through the wrapped context.
     */
    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(ContextUtils.wrap(base))
    }

    /**
     * Posts the error handling to the main looper, so callers on any thread can report errors
     * without touching views directly.
     */
    override fun showError(e: Exception?) {
        mainHandler!!.post(DispatchTask(this, 12, e))
    }

    /**
     * The flag is cleared right away, on the calling thread, so a new scan can begin even before
     * the posted runnable runs.
     */
    override fun markScanStopped() {
        this.scanFinished = true
        mainHandler!!.post(MultiModeRunnable(this))
    }

    /**
     * Builds and shows a modal scan progress dialog from the progressbar layout. The "total" label
     * and the bar's maximum are the usable hosts in the subnet, 2^(32 − prefix) − 2. For /24 that
     * gives 256 − 2 = 254. If the prefix lookup throws, the bar keeps its default maximum and the
     * total text stays as inflated.
     */
    fun showProgressDialog() {
        val builder = MultiTypeHolder(this)
        val dialogView = LayoutInflater.from(this).inflate(R.layout.progressbar, null)
        val dialogLayout = dialogView.findViewById<LinearLayout>(R.id.scanDialogLayout)
        val foundText = dialogView.findViewById<TextView>(R.id.scanFound)
        val percentText = dialogView.findViewById<TextView>(R.id.scanPercent)
        val totalText = dialogView.findViewById<TextView>(R.id.scanTotal)
        val progress = dialogView.findViewById<ProgressBar>(R.id.scan_progress)
        // In night mode the dialog gets the white rounded border and its three labels get the
        // ad_card_background colour.
        if (this.getPrefs().isNightMode()) {
            dialogLayout.background = ContextCompat.getDrawable(this, R.drawable.ad_border_round_white)
            totalText.setTextColor(ContextCompat.getColor(this, R.color.ad_card_background))
            percentText.setTextColor(ContextCompat.getColor(this, R.color.ad_card_background))
            foundText.setTextColor(ContextCompat.getColor(this, R.color.ad_card_background))
        }
        progress.indeterminateDrawable.setColorFilter(
            this.statusColor,
            PorterDuff.Mode.SRC_IN
        )
        try {
            progress.progress = 0
            totalText.text = "" + (Math.pow(
                2.0,
                32.0 - requireWifi().getNetworkPrefixLength()
            ) - 2.0).toInt()
            progress.max = (Math.pow(2.0, 32.0 - requireWifi().getNetworkPrefixLength()) - 2.0).toInt()
        } catch (unused: Exception) {
        }
        (builder.payload as AlertBuilder).view = dialogView
        // The dialog cannot be cancelled by back or an outside touch, so only the scan's
        // completion path or onPause closes it.
        loadingDialog = builder.createDialog()
        loadingDialog!!.setCancelable(false)
        if (loadingDialog!!.window != null) {
            try {
                // The dialog follows the selected language rather than the system one.
                loadingDialog!!.window!!.decorView.layoutDirection =
                    if (BaseAdActivity.isRtlLanguage(this.getPrefs().selectedLanguage())) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
            } catch (unused: Exception) {
            }
            // A transparent window background lets the layout's own rounded background show
            // without the default dialog frame.
            loadingDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        loadingDialog!!.setCanceledOnTouchOutside(false)
        loadingDialog!!.show()
    }

    /**
     * Writes the gateway address into the dialog's IP and gateway fields and into the page's
     * gateway text. Each exception type resets a different set of labels. Socket and host errors
     * show N/A only in the dialog. An SQLiteException shows "gateway not found" in the dialog's
     * gateway field and on the page, and leaves the IP field alone.
     */
    fun showGatewayInfo() {
        try {
            if (this.requireWifi().wifiManager.isWifiEnabled) {
                try {
                    val gateway = this.requireWifi().getGatewayAddress()
                    ipView!!.setText(gateway)
                    gatewayView!!.setText(gateway)
                    binding.gatewayText.setText(gateway)
                    // Each branch returns, so the "Wi-Fi not turned on" texts below are reached
                    // only when Wi-Fi is disabled.
                    return
                } catch (unused: SocketException) {
                    ipView!!.setText(R.string.na)
                    gatewayView!!.setText(R.string.na)
                    return
                } catch (unused2: UnknownHostException) {
                    ipView!!.setText(R.string.na)
                    gatewayView!!.setText(R.string.na)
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


    /**
     * Sets up the screen. It binds the layout, shows the native ad only to non-premium users who
     * are online, registers the connectivity receiver, builds both adapters, the wifi helper, the
     * handler and the info dialog, loads the current network details, wires the tabs and buttons,
     * and finally starts a scan.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_whois_connected_my_wifi, null, false)
        // Bind the layout's views; the first missing one is reported by its id
        var missingId = R.id.whoisHeaderIcon
        // Each lookup stores its id in missingId first, so when a lookup returns null the
        // exception below names exactly that view. Some views are only checked for presence and
        // not passed to the binding.
        val inflated: ActivityWhoisConnectedMyWifiBinding? = run bind@{
            ViewBindings.findChildViewById<ImageView>(view, R.id.whoisHeaderIcon) ?: return@bind null
            missingId = R.id.adContainer
            val adContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.adContainer) ?: return@bind null
            missingId = R.id.backButton
            val backButton = ViewBindings.findChildViewById<ImageView>(view, R.id.backButton) ?: return@bind null
            missingId = R.id.headerImage
            ViewBindings.findChildViewById<ImageView>(view, R.id.headerImage) ?: return@bind null
            missingId = R.id.wifiIpText
            val ipAddressText = ViewBindings.findChildViewById<TextView>(view, R.id.wifiIpText) ?: return@bind null
            missingId = R.id.infoButton
            val infoButton = ViewBindings.findChildViewById<ImageView>(view, R.id.infoButton) ?: return@bind null
            missingId = R.id.whoisInfoLayout
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.whoisInfoLayout) ?: return@bind null
            missingId = R.id.connectedTab
            val connectedTab = ViewBindings.findChildViewById<LinearLayout>(view, R.id.connectedTab) ?: return@bind null
            missingId = R.id.nearbyTab
            val nearbyTab = ViewBindings.findChildViewById<LinearLayout>(view, R.id.nearbyTab) ?: return@bind null
            missingId = R.id.wifiNameLabel
            ViewBindings.findChildViewById<TextView>(view, R.id.wifiNameLabel) ?: return@bind null
            missingId = R.id.ipAddressLabel
            ViewBindings.findChildViewById<TextView>(view, R.id.ipAddressLabel) ?: return@bind null
            missingId = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar) ?: return@bind null
            missingId = R.id.connectedRecycler
            val connectedRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.connectedRecycler) ?: return@bind null
            missingId = R.id.nearbyRecycler
            val nearbyRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.nearbyRecycler) ?: return@bind null
            missingId = R.id.wifiNameText
            val wifiNameText = ViewBindings.findChildViewById<TextView>(view, R.id.wifiNameText) ?: return@bind null
            missingId = R.id.gatewayText
            val gatewayText = ViewBindings.findChildViewById<TextView>(view, R.id.gatewayText) ?: return@bind null
            missingId = R.id.topBar
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.topBar) ?: return@bind null
            missingId = R.id.titleText
            val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.titleText) ?: return@bind null
            missingId = R.id.deviceCount
            val detailText = ViewBindings.findChildViewById<TextView>(view, R.id.deviceCount) ?: return@bind null
            missingId = R.id.deviceCountLabel
            ViewBindings.findChildViewById<TextView>(view, R.id.deviceCountLabel) ?: return@bind null
            missingId = R.id.connectedTitle
            val connectedTitle = ViewBindings.findChildViewById<TextView>(view, R.id.connectedTitle) ?: return@bind null
            missingId = R.id.emptyText
            val emptyText = ViewBindings.findChildViewById<TextView>(view, R.id.emptyText) ?: return@bind null
            missingId = R.id.nearbyTitle
            val nearbyTitle = ViewBindings.findChildViewById<TextView>(view, R.id.nearbyTitle) ?: return@bind null
            missingId = R.id.connectedIndicator
            val connectedIndicator = ViewBindings.findChildViewById<View>(view, R.id.connectedIndicator) ?: return@bind null
            missingId = R.id.nearbyIndicator
            val nearbyIndicator = ViewBindings.findChildViewById<View>(view, R.id.nearbyIndicator) ?: return@bind null
            missingId = R.id.whoisDivider
            val dividerView = ViewBindings.findChildViewById<View>(view, R.id.whoisDivider) ?: return@bind null
            // The root view must be a RelativeLayout, or this cast throws ClassCastException.
            ActivityWhoisConnectedMyWifiBinding(
                view as RelativeLayout, adContainer, backButton, ipAddressText,
                infoButton, connectedTab, nearbyTab, progressBar, connectedRecycler,
                nearbyRecycler, wifiNameText, gatewayText, titleText, detailText,
                connectedTitle, emptyText, nearbyTitle, connectedIndicator, nearbyIndicator,
                dividerView
            )
        }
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
            // Registered only on API 24 and up. onDestroy unregisters it inside a try, because
            // unregistering a receiver that was never registered throws IllegalArgumentException.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                this.registerReceiver(
                    this.connectivityReceiver,
                    IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
                )
            }
        } catch (unused: Exception) {
        }

        AppUtil.logEvent(this, "WhoisConnectedLaunch")

        run {
            getString(R.string.nearby_searching_device)
            binding.connectedRecycler.visibility = View.GONE

            textColor = if ((getPrefs().isNightMode())) {
                ContextCompat.getColor(this, R.color.ad_card_background)
            } else ContextCompat.getColor(this, R.color.textcolor3)
            binding.nearbyTitle.setTextColor(textColor)

            // Both tab titles start with a count of zero.
            binding.connectedTitle.setText(getString(R.string.connected_devices) + "(0)")
            binding.nearbyTitle.setText(
                getString(R.string.connected_devices_see_nearby_wifi) +
                "(0)"
            )


            // Each adapter gets two WhoisWifiDeviceListener instances built with different mode
            // numbers: 3 and 4 for connected devices, 1 and 2 for nearby ones.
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

            // Must be assigned before startScan and updateWifiInfo run below, since both read it
            // through requireWifi.
            wifi = WifiNetworkInfo(applicationContext)
            mainHandler = Handler(Looper.getMainLooper())
            val wifiManager = this.applicationContext.getSystemService(Context.WIFI_SERVICE)
            wifiManager as WifiManager
            val wifiInfo = wifiManager.connectionInfo
            Formatter.formatIpAddress(wifiInfo.ipAddress)


            try {
                if (scanResults != null) {
                    // The adapters receive the activity's own list objects, connectedList and
                    // nearbyList.
                    connectedDevicesAdapter!!.submitList(connectedList)
                    nearbyDevicesAdapter!!.submitList(nearbyList)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        try {
            // The dialog is built once and reused. Its views are stored in fields here, before
            // updateWifiInfo runs at the next step, because that method and the gateway and subnet
            // helpers write to them through !!.
            infoDialog = Dialog(this)
            infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val dialogBinding = DialogWifiInfoBinding.inflate(getContext().layoutInflater)
            infoDialog.setContentView(dialogBinding.root)
            ipView = infoDialog.findViewById<TextView>(R.id.ip_addr)
            gatewayView = infoDialog.findViewById<TextView>(R.id.gateway_addr)
            subnetView = infoDialog.findViewById<TextView>(R.id.subnet_addr)
            progressView = infoDialog.findViewById<TextView>(R.id.progress_perc)
            // The close button gets a WhoisConnectedClickListener built with mode 4.
            dialogBinding.wifiInfoClose.setOnClickListener(
                WhoisConnectedClickListener(
                    this,
                    4
                )
            )
            ssidView = infoDialog.findViewById<TextView>(R.id.ssid_addr)
            bssidView = infoDialog.findViewById<TextView>(R.id.bssid_addr)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val connectivityManager =
                this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // This is null when no network is active, and the initial fill is then skipped; the
            // dialog labels keep their layout text.
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null) {
                updateWifiInfo(networkInfo)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // Night mode gives the title ad_card_background and multiplies the spinner's drawable with
        // white.
        if (getPrefs().isNightMode()) {
            binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.ad_card_background))
            binding.progressBar.indeterminateDrawable
                .setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY)
        }

        // Tabs, back and info buttons all share WhoisConnectedClickListener and differ only by the
        // mode number passed: 0, 1, 2 and 3.
        binding.connectedTab.setOnClickListener(
            WhoisConnectedClickListener(this, 0)
        )

        binding.nearbyTab.setOnClickListener(
            WhoisConnectedClickListener(this, 1)
        )


        // Runs after the ad setup above, so the ad container ends up GONE whichever branch ran.
        binding.adContainer.visibility = View.GONE

        binding.backButton.setOnClickListener(
            WhoisConnectedClickListener(this, 2)
        )
        // Runs last in setup, after the handler, the wifi helper and the progress dialog's
        // dependencies all exist.
        startScan()


        binding.infoButton.setOnClickListener(
            WhoisConnectedClickListener(this, 3)
        )


    }

    public override fun onDestroy() {
        super.onDestroy()
        try {
            // Drops the delayed action posted in updateWifiInfo and anything else still queued on
            // uiHandler, so none of it runs after the activity is gone.
            uiHandler.removeCallbacksAndMessages(null)
            this.unregisterReceiver(this.connectivityReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    public override fun onPause() {
        super.onPause()
        // Dismissing the dialog here does not change scanFinished, so a scan still counts as
        // running until markScanStopped is called.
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
        // Stored in a static field on the receiver class and set on every resume, so this activity
        // becomes the listener again after another screen has claimed it.
        ConnectivityReceiver.connectivityListener = this
    }

    public override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
    }
}
