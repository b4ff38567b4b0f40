package app.main;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.talvovan.fast.speed.test.meter.dph.network_dfh.ConnectivityReceiver;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import database.HistoryDatabase;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;
import speedtest.SpeedTestHost;
import speedtest.SpeedTestListener;
import app.ads.AdFragment;
import app.listeners.BaseAdActivity;
import app.perf.DispatchTask;
import app.speedtest.SpeedTestTask;
import app.speedometer.PlaceholderFragment;
import app.speedometer.SpeedFragment;
import speedtest.SpeedUtils;
import app.task.DispatchRunnable;
import util.ToastUtil;
import app.network.AppUtil;
import app.network.NetworkStateHolder;
import permissions.PermissionHelper;

public class SpeedTestFragment extends AdFragment {
    /**
     * These are static, so the samples are shared by every instance and outlive a re-created
     * fragment.
     */
    public static CopyOnWriteArrayList activeSpeedListeners;
    public static CopyOnWriteArrayList uploadSpeedListeners;
    public static CopyOnWriteArrayList pendingSpeedListeners;
    public String providerName;
    public View progressContainer;
    public String ipText;
    public ConstraintLayout speedPanel;
    public Handler handler;
    public boolean panelVisible;
    public TextView pingText;
    public TextView downloadPeakText;
    public TextView uploadPeakText;
    public TextView downloadText;
    public TextView uploadText;
    public TextView startButton;
    public DecimalFormat speedFormat;
    public HandlerThread handlerThread;
    public HashMap downloadSamples;
    public HashMap uploadSamples;
    public double downloadTotal;
    public double uploadTotal;
    public double downloadElapsed;
    public double uploadElapsed;
    public boolean isUploading;
    public long startTime;
    public TextView ipAddress;
    public AlertDialog permissionDialog;
    public AlertDialog loadingDialog;
    public TextView providerText;
    public TextView ipAddressText;
    public ScrollView resultScroll;
    public LinearLayout downloadLayout;
    public LinearLayout uploadLayout;
    public ConstraintLayout wifiButton;
    public ConstraintLayout mobileButton;
    public ImageView wifiIcon;
    public ImageView mobileIcon;
    public TextView textView2;
    public TextView titleText;
    public LinearLayout nativeAdContainer;
    public XYMultipleSeriesRenderer downloadDiagram;
    public XYMultipleSeriesRenderer uploadDiagram;
    public PlaceholderFragment speedGaugeB;
    public SpeedFragment speedGaugeA;
    public FusedLocationProviderClient testClient;
    public AddressReceiver networkHandler;
    public FragmentActivity hostActivity;
    public SpeedTestListener speedTestListener;
    public View rootView;
    public HistoryDatabase adManager;
    public int speedColor;
    public String networkName;
    public LottieAnimationView animationView;
    public final ConnectivityReceiver receiver = new ConnectivityReceiver();
    /**
     * True until startSpeedTest runs. While it is true, stopSpeedTest does nothing.
     */
    public boolean isIdle = true;
    /**
     * The samples of the last run as JSON, set when the run ends: download, upload and ping.
     */
    public String localAddress;
    public String sessionId;
    public String serverName;
    /**
     * Built in onViewCreated: high accuracy, every second. checkLocationPermission asks for updates
     * with it.
     */
    public LocationRequest locationRequest;
    public String networkType = "";
    public String carrierName = "";
    public double peakDownload = 0.0;
    /**
     * A value of 0 makes startSpeedTest start with new maps and zeroed accumulated speeds.
     */
    public int testRound = 0;
    public String connectedSsid = "";
    /**
     * 1 selects the SpeedFragment gauge; any other value selects the PlaceholderFragment.
     */
    public int meterMode = 1;
    public boolean resultSaved = false;
    public final LocationCallbackHandler networkChangeCallback = new LocationCallbackHandler(this, 0);
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new SpeedTestResultHandler(this, 0));
    public final ActivityResultLauncher settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SpeedTestResultHandler(this, 1));
    public final LiveDataObserver wifiStateListener = new LiveDataObserver(0, this);
    public final SpeedTestTask tasks = new SpeedTestTask(3, this);

    // Stops a running test, shows the options dialog and resets the screen.
    public static void stopSpeedTest(SpeedTestFragment fragment) {
        try {
            // Only a running test is stopped. isIdle goes false in startSpeedTest, and nothing
            // here sets it back to true.
            if (!fragment.isIdle) {
                try {
                    fragment.launchOptionsDialog();
                } catch (Exception e) {
                }
                // This flag is set before the activity check, so it is restored even when the
                // screen is already finishing or destroyed.
                AppUtil.stopRequested = true;
                if (fragment.activity == null || fragment.activity.isFinishing() || fragment.activity.isDestroyed()) {
                    return;
                }
                try {
                    // closeServices runs first so the worker thread stops posting before the
                    // counters and views are zeroed. A failure in any of these three steps skips
                    // the rest.
                    fragment.closeServices();
                    fragment.resetSpeedTest();
                    fragment.notifyListener();
                } catch (Exception e) {
                }
                // diagramMode 1 resets the SpeedFragment gauge; any other value resets the
                // PlaceholderFragment. startSpeedTest and resetSpeedTest use the same rule.
                if (fragment.meterMode == 1) {
                    SpeedFragment gauge = fragment.speedGaugeA;
                    if (gauge != null) {
                        gauge.resetSpeedometers();
                    }
                } else {
                    PlaceholderFragment placeholder = fragment.speedGaugeB;
                    if (placeholder != null) {
                        placeholder.showPlaceholders();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows a dialog that cannot be cancelled by back or by an outside touch. Only the button's
     * ButtonClickListener handles it. Any failure is swallowed and no dialog appears.
     */
    public static void showSettingsDialog(SpeedTestFragment fragment) {
        AppUtil.networkConnectedLiveData.setValue(true);
        try {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.activity);
            View v2;
            // Comparing with Boolean.TRUE makes a null night-mode value pick the day layout.
            if (Boolean.TRUE.equals(fragment.prefs.isNightMode())) {
                v2 = LayoutInflater.from(fragment.activity).inflate(2131558611, null);
            } else {
                v2 = LayoutInflater.from(fragment.activity).inflate(2131558610, null);
            }
            v2.findViewById(2131362428).setOnClickListener(new ButtonClickListener(fragment, 1));
            builder.setView(v2);
            fragment.loadingDialog = builder.create();
            fragment.loadingDialog.setCancelable(false);
            if (fragment.loadingDialog.getWindow() != null) {
                try {
                    boolean isRtl = BaseAdActivity.isRtlLanguage(fragment.prefs.getLanguage());
                    fragment.loadingDialog.getWindow().getDecorView().setLayoutDirection(isRtl
                            ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
                } catch (Exception e) {
                }
                // The window background is made transparent so only the inflated layout is drawn.
                fragment.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            fragment.loadingDialog.setCanceledOnTouchOutside(false);
            fragment.loadingDialog.show();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host context does not implement SpeedTestListener, the cast fails quietly and
            // the field stays null. notifyListener checks for that.
            speedTestListener = (SpeedTestListener) context;
        } catch (Exception e) {
        }
    }

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        AppUtil.fragmentVisible = false;
        AppUtil.networkConnectedLiveData.setValue(false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131558482, container, false);
    }

    @Override
    public final void onDestroy() {
        // networkChangeCallback is detached here, in K and in O. Every call checks for a null
        // testClient first.
        FusedLocationProviderClient client = testClient;
        if (client != null) {
            client.removeLocationUpdates(networkChangeCallback);
        }
        super.onDestroy();
        // Registration in P may have failed silently, so unregistering can throw. It is caught and
        // logged.
        try {
            activity.unregisterReceiver(receiver);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // Both dialogs are dismissed here so neither outlives the fragment's window.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Stops the worker thread if a test is still running.
        closeServices();
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            FusedLocationProviderClient client = testClient;
            if (client != null) {
                client.removeLocationUpdates(networkChangeCallback);
            }
        } catch (Exception e2) {
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // UiUpdateTask 3 is posted to the main looper after one second, whatever happens in the
        // steps below.
        new Handler(Looper.getMainLooper()).postDelayed(new UiUpdateTask(this, 3), 1000L);
        try {
            loadWifiInfo();
            AppUtil.updateNetworkInfo(requireActivity());
        } catch (Exception e) {
        }
        AppUtil.loadingLiveData.setValue(true);
        AppUtil.studioLiveData.setValue(false);
        AppUtil.placeholderLiveData.setValue(true);
        AppUtil.networkConnectedLiveData.setValue(false);
        AppUtil.networkErrorLiveData.setValue(true);
    }

    @Override
    public final void onStop() {
        super.onStop();
        FusedLocationProviderClient client = testClient;
        if (client != null) {
            client.removeLocationUpdates(networkChangeCallback);
        }
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        int level = 0;
        super.onViewCreated(v, savedInstanceState);
        // prefs.getThemeKey() must be a key of AppUtil.getCategories(), and its value must be a
        // ThemeColor, or this line throws.
        speedColor = ContextCompat.getColor(requireActivity(),
                AppUtil.getCategories().get(prefs.getColorPos()).colorRes);
        AppUtil.testStatus = "";
        // activity keeps its earlier value when m() returns null.
        if (getActivity() != null) {
            activity = hostActivity = getActivity();
        }
        // T() must implement SpeedTestHost, otherwise this cast throws.
        SpeedTestHost host = (SpeedTestHost) requireActivity();
        rootView = v;
        NetworkStateHolder.getInstance();
        NetworkStateHolder.liveData.observe(getViewLifecycleOwner(), wifiStateListener);
        animationView = v.findViewById(2131361940);
        progressContainer = v.findViewById(2131361935);
        LottieAnimationView icon2 = v.findViewById(2131361939);
        speedPanel = v.findViewById(2131362161);
        ImageView dialogHeader = v.findViewById(2131362244);
        dialogHeader.setColorFilter(speedColor);
        AppUtil.speedGaugeLiveData.observe(getViewLifecycleOwner(), new ObserverAdapter(this, 0));
        ColorFilter filter = LottieProperty.COLOR_FILTER;
        animationView.addValueCallback(new KeyPath("**"), filter, new SpeedTestResultHandler(this, 2));
        icon2.addValueCallback(new KeyPath("**"), filter, new SpeedTestResultHandler(this, 3));
        try {
            // Listens for the CONNECTIVITY_CHANGE broadcast. E unregisters it; a failed
            // registration is ignored.
            activity.registerReceiver(receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        } catch (Exception e) {
        }
        wifiButton = (ConstraintLayout) v.findViewById(2131362102);
        mobileButton = v.findViewById(2131361932);
        wifiIcon = v.findViewById(2131361963);
        mobileIcon = v.findViewById(2131361962);
        textView2 = v.findViewById(2131362103);
        titleText = v.findViewById(2131361933);
        nativeAdContainer = v.findViewById(2131361897);
        wifiButton.setOnClickListener(new ButtonClickListener(this, 2));
        mobileButton.setOnClickListener(new ButtonClickListener(this, 3));
        adManager = new HistoryDatabase(activity, 28);
        adManager.load();
        startButton = (TextView) v.findViewById(2131362615);
        resultScroll = (ScrollView) v.findViewById(2131362544);
        providerText = (TextView) v.findViewById(2131362411);
        ipAddressText = (TextView) v.findViewById(2131362412);
        pingText = (TextView) v.findViewById(2131362469);
        downloadPeakText = (TextView) v.findViewById(2131362470);
        uploadPeakText = (TextView) v.findViewById(2131362471);
        downloadText = (TextView) v.findViewById(2131362113);
        uploadText = (TextView) v.findViewById(2131362783);
        ipAddress = (TextView) v.findViewById(2131362676);
        // "#.##" keeps at most two decimals and drops trailing zeros. For example, 7.126 prints as
        // "7.13" and 7.0 prints as "7".
        speedFormat = new DecimalFormat("#.##");
        downloadLayout = (LinearLayout) v.findViewById(2131362296);
        XYSeriesRenderer highchart = new XYSeriesRenderer();
        ArrayList series = highchart.lines;
        XYSeriesRenderer.FillOutsideLine line = new XYSeriesRenderer.FillOutsideLine(XYSeriesRenderer.FillOutsideLine.Type.BOUNDS_ALL);
        line.color = Color.parseColor("#0BBFC9");
        series.add(line);
        highchart.smooth = false;
        highchart.color = Color.parseColor("#0BBFC9");
        highchart.showPoints = false;
        highchart.strokeWidth = 4.0F;
        // The first line's color is set again after apply(), so that value is the one kept.
        highchart.apply();
        int lineColor = Color.parseColor("#0BBFC9");
        if (series.size() > 0) {
            ((XYSeriesRenderer.FillOutsideLine) series.get(0)).color = lineColor;
        }
        downloadDiagram = new XYMultipleSeriesRenderer();
        downloadDiagram.offsetX = 0;
        downloadDiagram.offsetY = 0;
        downloadDiagram.backgroundColor = Color.parseColor("#00227A9F");
        downloadDiagram.gridColor = Color.parseColor("#00227A9F");
        downloadDiagram.showXAxis = false;
        downloadDiagram.showYAxis = false;
        downloadDiagram.showGrid = false;
        downloadDiagram.highlightColor = Color.argb(0, 255, 0, 0);
        downloadDiagram.configs.add(highchart);
        uploadLayout = (LinearLayout) v.findViewById(2131362297);
        XYSeriesRenderer series2 = new XYSeriesRenderer();
        ArrayList listOfSeries3 = series2.lines;
        XYSeriesRenderer.FillOutsideLine line2 = new XYSeriesRenderer.FillOutsideLine(XYSeriesRenderer.FillOutsideLine.Type.BOUNDS_ALL);
        line2.color = Color.parseColor("#00227A9F");
        listOfSeries3.add(line2);
        series2.smooth = false;
        series2.color = Color.parseColor("#8845D6");
        series2.showPoints = false;
        series2.apply();
        int uploadColor = Color.parseColor("#8845D6");
        if (listOfSeries3.size() > 0) {
            ((XYSeriesRenderer.FillOutsideLine) listOfSeries3.get(0)).color = uploadColor;
        }
        // Unlike the download config, strokeWidth is set here after apply().
        series2.strokeWidth = 4.0f;
        uploadDiagram = new XYMultipleSeriesRenderer();
        uploadDiagram.offsetX = 0;
        uploadDiagram.offsetY = 0;
        uploadDiagram.backgroundColor = Color.parseColor("#00227A9F");
        uploadDiagram.gridColor = Color.parseColor("#00227A9F");
        uploadDiagram.showXAxis = false;
        uploadDiagram.showYAxis = false;
        uploadDiagram.showGrid = false;
        uploadDiagram.highlightColor = Color.argb(0, 255, 0, 0);
        uploadDiagram.configs.add(series2);
        try {
            getWifi();
        } catch (Exception e) {
        }
        Context context = activity;
        try {
            // calculateSignalLevel with 5 levels gives 0 to 4. If the Wi-Fi lookup throws, level
            // stays 0.
            level = WifiManager.calculateSignalLevel(((WifiManager) context.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getRssi(), 5);
        } catch (Exception e) {
        }
        // Levels 0 to 4 each pick one label, and any other value falls to the level != 4 branch.
        // AppUtil.signalLabel holds this signal label, not the network name: it is saved and shown as
        // the result's signal.
        AppUtil.signalLabel = level == 0 ? activity.getString(2131952119) :
                level == 1 ? activity.getString(2131951616) :
                        level == 2 ? activity.getString(2131951780) :
                                level == 3 ? activity.getString(2131952105) :
                                        level != 4 ? activity.getString(2131952094) :
                                                activity.getString(2131951680);

        startButton.setOnClickListener(new ButtonClickListener(this, 4));
        Handler handler = new Handler();
        networkHandler = new AddressReceiver(this, handler);
        LocationRequest request = LocationRequest.create();
        request.setPriority(Priority.PRIORITY_HIGH_ACCURACY);
        request.setInterval(1000L);
        locationRequest = request;
        testClient = LocationServices.getFusedLocationProviderClient(hostActivity);
        AppUtil.stopTestLiveData.observe(getViewLifecycleOwner(), new ObserverAdapter(this, 1));
    }

    /**
     * Unlike showVpnSettings, this dialog can be cancelled by back or by an outside touch. Each
     * call replaces the permissionDialog reference that E dismisses.
     */
    public final void launchOptionsDialog() {
        AppUtil.networkConnectedLiveData.setValue(true);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());
        View view;
        if (prefs.isNightMode()) {
            view = LayoutInflater.from(requireActivity()).inflate(2131558449, null);
        } else {
            view = LayoutInflater.from(requireActivity()).inflate(2131558447, null);
        }
        view.findViewById(2131362428).setOnClickListener(new ButtonClickListener(this, 0));
        builder.setView(view);
        permissionDialog = builder.create();
        permissionDialog.setCancelable(true);
        if (permissionDialog.getWindow() != null) {
            try {
                boolean isRtl = BaseAdActivity.isRtlLanguage(prefs.getLanguage());
                permissionDialog.getWindow().getDecorView().setLayoutDirection(isRtl
                        ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
            } catch (Exception e) {
            }
            permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        permissionDialog.setCanceledOnTouchOutside(true);
        permissionDialog.show();
    }

    /**
     * Stops a run: sets the engine's stop request (AppUtil.stopRequested), hides the close-test button
     * and stops the worker thread (closeServices). The engine calls this from its thread when a run
     * ends or a stop is requested.
     */
    public final void stopSpeedTest() {
        AppUtil.stopRequested = true;
        AppUtil.actionButtonLiveData.postValue(false);
        closeServices();
    }

    /**
     * The result's city and country come from a location fix: with a location permission held the
     * fix is asked for at once. Otherwise the notification permission is asked first on Android 13
     * and later (state 33), whose grant leads on to coarse location, and coarse location directly
     * below (state 11); SpeedTestResultHandler kind 0 takes the replies.
     */
    public final void requestLocation() {
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == 0
                || ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == 0) {
            checkLocationPermission();
        } else if (Build.VERSION.SDK_INT >= 33) {
            PermissionHelper.requestState = 33;
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        } else {
            PermissionHelper.requestState = 11;
            permissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }

    /**
     * Refreshes the network name and address shown on the start screen.
     */
    public final void updateUi() {
        loadWifiInfo();
    }

    /**
     * Runs once a location permission is granted: asks the fused client for location updates with
     * locationRequest. networkChangeCallback (kind 0) then looks up the city and country of the
     * first fix, and the callbacks are removed again in onPause, onStop and onDestroy.
     */
    @SuppressLint("MissingPermission")
    public final void checkLocationPermission() {
        try {
            if (testClient != null && locationRequest != null
                    && (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == 0
                    || ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == 0)) {
                testClient.requestLocationUpdates(locationRequest, networkChangeCallback, Looper.getMainLooper());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Calling this twice does no harm: each resource is checked for null and then cleared. The
     * cleared fields let startSpeedTest create a fresh thread and handler.
     */
    public final void closeServices() {
        AppUtil.testStatus = "";
        Handler handler = this.handler;
        if (handler != null) {
            // The first call drops pending posts of tasks. The second drops any callbacks and
            // messages that use tasks as their token.
            handler.removeCallbacks(tasks);
            handler.removeCallbacksAndMessages(tasks);
            this.handler = null;
        }
        try {
            HandlerThread thread = this.handlerThread;
            if (thread != null) {
                // quitSafely lets messages that are already due finish, then ends the looper.
                // Later posts are dropped.
                thread.quitSafely();
                this.handlerThread = null;
            }
        } catch (Exception e2) {
        }
    }

    public final void checkLocationPermission2() {
        LocationManager manager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
        // Either location permission is enough; 0 is PackageManager.PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) == 0 ||
                ContextCompat.checkSelfPermission(requireActivity(),
                        Manifest.permission.ACCESS_COARSE_LOCATION) == 0) {
            if (manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) == null) {
                manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            } else {
                manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            }
        }
    }

    // Goes through every connected network and hands its details to the UI thread.
    public final void getWifi() {
        try {
            Context context = activity;
            if (context == null) return;
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) return;

            NetworkInfo[] allNetworkInfo = manager.getAllNetworkInfo();
            for (NetworkInfo result : allNetworkInfo) {
                try {
                    if (!result.isConnected()) {
                        continue;
                    }
                    // getTypeName() is matched without regard to case. Networks other than WIFI
                    // and MOBILE are ignored.
                    if (result.getTypeName().equalsIgnoreCase("WIFI")) {
                        WifiManager wifiManager =
                                (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        if (wifiManager != null) {
                            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                            DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
                            if (connectionInfo != null) {
                                // The network type saved and shown with the result.
                                AppUtil.networkType = AppUtil.wifiLabel;
                                connectionInfo.getSSID();
                                Activity current = activity;
                                if (current != null) {
                                    current.runOnUiThread(new DispatchRunnable(this, dhcpInfo, connectionInfo, 8));
                                }
                            }
                        }
                    } else if (result.getTypeName().equalsIgnoreCase("MOBILE")) {
                        try {
                            Context wifiContext = activity;
                            if (wifiContext != null) {
                                WifiManager wifiManager = (WifiManager) wifiContext.getApplicationContext()
                                        .getSystemService(Context.WIFI_SERVICE);
                                if (wifiManager != null) {
                                    WifiInfo conn = wifiManager.getConnectionInfo();
                                    if (conn != null) {
                                        WifiManager.calculateSignalLevel(conn.getRssi(), 5);
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                        TelephonyManager manager1 =
                                (TelephonyManager) activity.getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
                        if (manager1 != null) {
                            manager1.getNetworkOperatorName();
                            Activity current = activity;
                            if (current != null) {
                                current.runOnUiThread(new DispatchTask(this, 19, manager1));
                            }
                        }
                        // One task is posted for every non-loopback address on every interface.
                        // The UI can therefore receive several addresses, IPv4 and IPv6, in turn.
                        final Enumeration<NetworkInterface> list = NetworkInterface.getNetworkInterfaces();
                        while (list.hasMoreElements()) {
                            NetworkInterface networkInterface = list.nextElement();
                            Enumeration<InetAddress> enumIpAddr = networkInterface.getInetAddresses();
                            while (enumIpAddr.hasMoreElements()) {
                                InetAddress inetAddress = enumIpAddr.nextElement();
                                if (!inetAddress.isLoopbackAddress()) {
                                    Activity current = activity;
                                    if (current != null) {
                                        current.runOnUiThread(new DispatchTask(this, 20, inetAddress));
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
        }
    }

    public final void replaceFragment(Fragment fragment) {
        try {
            FragmentManager supportFragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // Any failure to build or commit the transaction is swallowed, and the shown fragment
            // stays as it was.
            transaction.replace(2131362168, fragment, null);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    public final void notifyListener() {
        try {
            SpeedTestListener listener = this.speedTestListener;
            if (listener != null) {
                listener.getClass();
            }

            Activity activity = this.activity;
            if (activity != null) {
                activity.runOnUiThread(new UiUpdateTask(this, 0));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows a toast and returns without starting when there is no usable connection or no
     * ConnectivityManager.
     */
    public final void startSpeedTest() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            if (Build.VERSION.SDK_INT >= 23) {
                NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
                // && binds tighter than ||. The test is rejected when capabilities are null, or
                // when the network has neither Wi-Fi nor cellular transport, for example Ethernet
                // only.
                if (capabilities == null
                        || !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        && !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    ToastUtil.show(requireActivity(), activity.getString(2131951943));
                    return;
                }
            } else {
                // Below API 23, any connected active network is accepted.
                NetworkInfo activeInfo = manager.getActiveNetworkInfo();
                if (activeInfo == null || !activeInfo.isConnected()) {
                    ToastUtil.show(requireActivity(), activity.getString(2131951943));
                    return;
                }
            }
            AppUtil.fireEvent(requireActivity(), "SpeedStartBtn");
            AppUtil.setFormattedText(pingText, "0", "ms", "");
            TextView textView = downloadText;
            String status = SpeedUtils.statusText;
            AppUtil.setFormattedText(textView, "0", SpeedUtils.updateSpeedUnit(prefs), "d");
            AppUtil.setFormattedText(uploadText, "0", SpeedUtils.updateSpeedUnit(prefs), "u");
            // Chart views from the previous run are cleared before the new run starts.
            uploadLayout.removeAllViews();
            downloadLayout.removeAllViews();
            try {
                AppUtil.stopRequested = false;
                this.isIdle = false;
                // The close-test button shows while the run goes on, and the meter of the current
                // mode is placed (ObserverAdapter kind 0).
                AppUtil.actionButtonLiveData.setValue(true);
                AppUtil.speedGaugeLiveData.setValue(meterMode == 1);
                requestLocation();
                animationView.setVisibility(View.GONE);
                progressContainer.setVisibility(View.GONE);
                // The indicator is shown only when hasSpeed is already true at start.
                if (panelVisible) {
                    speedPanel.setVisibility(View.VISIBLE);
                } else {
                    speedPanel.setVisibility(View.GONE);
                }
                // UiUpdateTask 1 runs on the current thread's looper 1.5 seconds after start.
                new Handler().postDelayed(new UiUpdateTask(this, 1), 1500L);
                startButton.setText(2131951729);
                try {
                    if (meterMode == 1) {
                        SpeedFragment gauge = this.speedGaugeA;
                        if (gauge != null) {
                            gauge.resetSpeedometers();
                        }
                    } else {
                        PlaceholderFragment placeholder = this.speedGaugeB;
                        if (placeholder != null) {
                            placeholder.showPlaceholders();
                        }
                    }
                } catch (Exception e) {
                }
            } catch (Exception e) {
                // A failure in the UI setup is only logged, and the test still starts below.
                Log.d("reov", "startSpeedBtn: " + e);
            }
            // Accumulated maps and totals are reset only on round 0. Later rounds add to them,
            // while the per-round values below are zeroed every time.
            if (testRound == 0) {
                this.downloadSamples = new HashMap();
                this.uploadSamples = new HashMap();
                this.downloadTotal = 0.0;
                this.uploadTotal = 0.0;
            }
            this.downloadElapsed = 0.0;
            this.uploadElapsed = 0.0;
            this.isUploading = false;
            // A new thread is created on every start. closeServices must run before the next
            // start, or the earlier thread keeps running with no reference left.
            HandlerThread thread = new HandlerThread("afsd");
            this.handlerThread = thread;
            thread.start();
            this.handler = new Handler(this.handlerThread.getLooper());
            // tasks runs on the worker looper, not the main thread. Anything it does to views has
            // to go through the UI thread.
            handler.post(this.tasks);
        } else {
            ToastUtil.show(requireActivity(), activity.getString(2131951943));
        }
    }

    /**
     * Fills in the SSID only when Wi-Fi is connected. Any missing service or failure leaves the
     * views unchanged.
     */
    public final void loadWifiInfo() {
        try {
            ConnectivityManager connManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connManager == null) {
                return;
            }

            NetworkInfo wifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifi == null) {
                return;
            }

            boolean connected = wifi.isConnected();
            if (!connected) {
                return;
            }

            WifiManager wm = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wm == null) return;

            WifiInfo info = wm.getConnectionInfo();
            if (info == null) return;

            info.getSSID();

            // getSSID() returns the name in double quotes when it decodes as UTF-8, and a
            // placeholder when location access is missing. The text is shown as it is.
            connectedSsid = info.getSSID();
            providerText.setText(connectedSsid);

            // Shows whatever AppUtil.ipAddress last held, which may be from an earlier network.
            ipAddressText.setText(AppUtil.ipAddress);
        } catch (Exception e) {
        }
    }

    /**
     * Zeroes the per-round values and the displays, but leaves the maps and accumulated speeds
     * from startSpeedTest alone.
     */
    public final void resetSpeedTest() {
        try {
            downloadElapsed = 0.0;
            uploadElapsed = 0.0;
            if (meterMode == 1) {
                SpeedFragment gauge = speedGaugeA;
                if (gauge != null) {
                    gauge.resetSpeedometers();
                }
            } else {
                PlaceholderFragment placeholder = speedGaugeB;
                if (placeholder != null) {
                    placeholder.showPlaceholders();
                }
            }
            AppUtil.setFormattedText(pingText, "0", "ms", "");
            TextView textView = downloadText;
            String status = SpeedUtils.statusText;
            AppUtil.setFormattedText(textView, "0", SpeedUtils.updateSpeedUnit(prefs), "d");
            AppUtil.setFormattedText(uploadText, "0", SpeedUtils.updateSpeedUnit(prefs), "u");
            uploadLayout.removeAllViews();
            downloadLayout.removeAllViews();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 triggers the location check. Other results go only to the super
        // call.
        if (requestCode == 101) {
            checkLocationPermission2();
        }
    }
}
