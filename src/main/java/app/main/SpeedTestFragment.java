package app.main;

import B6.C_2;

import android.Manifest;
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.cu;
import com.google.android.gms.location.LocationRequest;
import com.talvovan.fast.speed.test.meter.dph.network_dfh.ConnectivityReceiver;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import ads.AdsLoader;
import base.BaseFragment;
import chart.ChartConfig;
import chart.ChartLine;
import chart.ChartView;
import listener.SpeedTestHost;
import listener.SpeedTestListener;
import m0.H_2;
import app.perf.DispatchTask;
import app.speedtest.SpeedTestTask;
import app.speedometer.PlaceholderFragment;
import app.speedometer.SpeedFragment;
import speedtest.SpeedUtils;
import app.task.DispatchRunnable;
import theme.ThemeColor;
import toast.ToastUtil;
import app.network.AppUtil;
import app.network.NetworkStateHolder;

public class SpeedTestFragment extends BaseFragment {
    /**
     * These are static, so the samples are shared by every instance and outlive a re-created
     * fragment.
     */
    public static CopyOnWriteArrayList downloadSamples;
    public static CopyOnWriteArrayList uploadSamples;
    public static CopyOnWriteArrayList pingSamples;
    public String providerName;
    public View iconContainer;
    public String ipText;
    public ConstraintLayout indicatorContainer;
    public Handler handler;
    public boolean hasSpeed;
    public TextView pingText;
    public TextView downloadSpeedText;
    public TextView uploadSpeedText;
    public TextView downloadText;
    public TextView uploadText;
    public TextView startButton;
    public DecimalFormat speedFormat;
    public HandlerThread handlerThread;
    public HashMap speedMap;
    public HashMap uploadSpeedMap;
    public double downloadSpeed;
    public double uploadSpeed;
    public double totalSpeed;
    public double uploadSpeed1;
    public boolean isUploading;
    public long systemTime;
    public TextView ipAddress;
    public i.g_2 permissionDialog;
    public i.g_2 loadingDialog;
    public TextView providerText;
    public TextView ipAddressText;
    public ScrollView container;
    public LinearLayout downloadLayout;
    public LinearLayout uploadLayout;
    public ConstraintLayout containerLayout;
    public ConstraintLayout container2;
    public ImageView imageView;
    public ImageView uploadIcon;
    public TextView textView2;
    public TextView titleText;
    public LinearLayout placeholderDiagram;
    public ChartView downloadDiagram;
    public ChartView uploadDiagram;
    public PlaceholderFragment placeholderFragment;
    public SpeedFragment speedFragment;
    public J2.a_2 testClient;
    public AddressReceiver networkHandler;
    public i.h_2 activity;
    public SpeedTestListener speedTestListener;
    public View rootView;
    public AdsLoader adManager;
    public int speedColor;
    public String networkName;
    public LottieAnimationView icon;
    public final ConnectivityReceiver receiver = new ConnectivityReceiver();
    /**
     * True until startSpeedTest runs. While it is true, stopSpeedTest does nothing.
     */
    public boolean isIdle = true;
    public String networkType = "";
    public String operatorName = "";
    public double speedValue = 0.0;
    /**
     * A value of 0 makes startSpeedTest start with new maps and zeroed accumulated speeds.
     */
    public int testRound = 0;
    public String ssid = "";
    /**
     * 1 selects the SpeedFragment gauge; any other value selects the PlaceholderFragment.
     */
    public int diagramMode = 1;
    public boolean resultShown = false;
    public final LocationCallbackHandler networkChangeCallback = new LocationCallbackHandler(this, 0);
    public final m0.l_2 launcher = (m0.l_2) S(new g.a_2(1), new SpeedTestResultHandler(this, 0));
    public final m0.l_2 locationSettingsLauncher = (m0.l_2) S(new g.a_2(2), new SpeedTestResultHandler(this, 1));
    public final NetworkStateObserver wifiStateListener = new NetworkStateObserver(0, this);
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
                AppUtil.networkConnected = true;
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
                if (fragment.diagramMode == 1) {
                    SpeedFragment gauge = fragment.speedFragment;
                    if (gauge != null) {
                        gauge.i0();
                    }
                } else {
                    PlaceholderFragment placeholder = fragment.placeholderFragment;
                    if (placeholder != null) {
                        placeholder.Z();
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
    public static void showVpnSettings(SpeedTestFragment fragment) {
        AppUtil.networkConnectedLiveData.f(true);
        try {
            C_2 builder = new C_2(fragment.activity);
            View v2;
            // Comparing with Boolean.TRUE makes a null night-mode value pick the day layout.
            if (Boolean.TRUE.equals(fragment.prefs.isNightMode())) {
                v2 = LayoutInflater.from(fragment.activity).inflate(2131558611, null);
            } else {
                v2 = LayoutInflater.from(fragment.activity).inflate(2131558610, null);
            }
            i.d_2 alert = (i.d_2) builder.W;
            v2.findViewById(2131362428).setOnClickListener(new ButtonClickListener(fragment, 1));
            alert.o = v2;
            fragment.loadingDialog = builder.g();
            fragment.loadingDialog.setCancelable(false);
            if (fragment.loadingDialog.getWindow() != null) {
                try {
                    boolean isRtl = android.support.v4.media.session.a_2.c(fragment.prefs.getLanguage());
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
    public final void B(Context context) {
        super.B(context);
        try {
            // If the host context does not implement SpeedTestListener, the cast fails quietly and
            // the field stays null. notifyListener checks for that.
            speedTestListener = (SpeedTestListener) context;
        } catch (Exception e) {
        }
    }

    @Override
    public final void C(Bundle b) {
        super.C(b);
        AppUtil.fragmentVisible = false;
        AppUtil.networkConnectedLiveData.f(false);
    }

    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131558482, container, false);
    }

    @Override
    public final void E() {
        // networkChangeCallback is detached here, in K and in O. Every call checks for a null
        // testClient first.
        J2.a_2 client = testClient;
        if (client != null) {
            client.e(networkChangeCallback);
        }
        super.E();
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
    public final void K() {
        super.K();
        try {
            J2.a_2 client = testClient;
            if (client != null) {
                client.e(networkChangeCallback);
            }
        } catch (Exception e2) {
        }
    }

    @Override
    public final void L() {
        super.L();
        // UiUpdateTask 3 is posted to the main looper after one second, whatever happens in the
        // steps below.
        new Handler(Looper.getMainLooper()).postDelayed(new UiUpdateTask(this, 3), 1000L);
        try {
            loadWifiInfo();
            AppUtil.updateNetworkInfo(T());
        } catch (Exception e) {
        }
        AppUtil.loadingLiveData.f(true);
        AppUtil.studioLiveData.f(false);
        AppUtil.errorLiveData.f(true);
        AppUtil.networkConnectedLiveData.f(false);
        AppUtil.networkErrorLiveData.f(true);
    }

    @Override
    public final void O() {
        w0_3 = true;
        J2.a_2 client = testClient;
        if (client != null) {
            client.e(networkChangeCallback);
        }
    }

    @Override
    public final void P(View v, Bundle savedInstanceState) {
        int level = 0;
        super.P(v, savedInstanceState);
        // prefs.getThemeKey() must be a key of AppUtil.getCategories(), and its value must be a
        // ThemeColor, or this line throws.
        speedColor = I.h_2.c(T(), ((ThemeColor)
                AppUtil.getCategories().get(prefs.getThemeKey())).colorRes);
        AppUtil.testStatus = "";
        // activity keeps its earlier value when m() returns null.
        if (m() != null) {
            activity = m();
        }
        // T() must implement SpeedTestHost, otherwise this cast throws.
        SpeedTestHost host = (SpeedTestHost) T();
        rootView = v;
        NetworkStateHolder.getInstance();
        NetworkStateHolder.liveData.d(s(), wifiStateListener);
        icon = v.findViewById(2131361940);
        iconContainer = v.findViewById(2131361935);
        LottieAnimationView icon2 = v.findViewById(2131361939);
        indicatorContainer = v.findViewById(2131362161);
        ImageView dialogHeader = v.findViewById(2131362244);
        dialogHeader.setColorFilter(speedColor);
        AppUtil.statusLiveData.d(s(), new ObserverAdapter(this, 0));
        ColorFilter filter = k1.A_2.F;
        icon.e0.a(new p1.e_2("**"), filter, new k1.f_2(0, new SpeedTestResultHandler(this, 2)));
        icon2.e0.a(new p1.e_2("**"), filter, new k1.f_2(0, new SpeedTestResultHandler(this, 3)));
        try {
            // Listens for the CONNECTIVITY_CHANGE broadcast. E unregisters it; a failed
            // registration is ignored.
            activity.registerReceiver(receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        } catch (Exception e) {
        }
        containerLayout = (ConstraintLayout) v.findViewById(2131362102);
        container2 = v.findViewById(2131361932);
        imageView = v.findViewById(2131361963);
        uploadIcon = v.findViewById(2131361962);
        textView2 = v.findViewById(2131362103);
        titleText = v.findViewById(2131361933);
        placeholderDiagram = v.findViewById(2131361897);
        containerLayout.setOnClickListener(new ButtonClickListener(this, 2));
        container2.setOnClickListener(new ButtonClickListener(this, 3));
        adManager = new AdsLoader(activity, 28);
        adManager.load();
        startButton = (TextView) v.findViewById(2131362615);
        container = (ScrollView) v.findViewById(2131362544);
        providerText = (TextView) v.findViewById(2131362411);
        ipAddressText = (TextView) v.findViewById(2131362412);
        pingText = (TextView) v.findViewById(2131362469);
        downloadSpeedText = (TextView) v.findViewById(2131362470);
        uploadSpeedText = (TextView) v.findViewById(2131362471);
        downloadText = (TextView) v.findViewById(2131362113);
        uploadText = (TextView) v.findViewById(2131362783);
        ipAddress = (TextView) v.findViewById(2131362676);
        // "#.##" keeps at most two decimals and drops trailing zeros. For example, 7.126 prints as
        // "7.13" and 7.0 prints as "7".
        speedFormat = new DecimalFormat("#.##");
        uploadLayout = (LinearLayout) v.findViewById(2131362296);
        ChartConfig highchart = new ChartConfig();
        ArrayList series = highchart.lines;
        ChartLine line = new ChartLine(2);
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
            ((ChartLine) series.get(0)).color = lineColor;
        }
        downloadDiagram = new ChartView();
        downloadDiagram.offsetX = 0;
        downloadDiagram.offsetY = 0;
        downloadDiagram.backgroundColor = Color.parseColor("#00227A9F");
        downloadDiagram.gridColor = Color.parseColor("#00227A9F");
        downloadDiagram.showXAxis = false;
        downloadDiagram.showYAxis = false;
        downloadDiagram.showGrid = false;
        downloadDiagram.highlightColor = Color.argb(0, 255, 0, 0);
        downloadDiagram.configs.add(highchart);
        downloadLayout = (LinearLayout) v.findViewById(2131362297);
        ChartConfig series2 = new ChartConfig();
        ArrayList listOfSeries3 = series2.lines;
        ChartLine line2 = new ChartLine(2);
        line2.color = Color.parseColor("#00227A9F");
        listOfSeries3.add(line2);
        series2.smooth = false;
        series2.color = Color.parseColor("#8845D6");
        series2.showPoints = false;
        series2.apply();
        int uploadColor = Color.parseColor("#8845D6");
        if (listOfSeries3.size() > 0) {
            ((ChartLine) listOfSeries3.get(0)).color = uploadColor;
        }
        // Unlike the download config, strokeWidth is set here after apply().
        series2.strokeWidth = 4.0f;
        uploadDiagram = new ChartView();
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
        // AppUtil.wifiName holds this signal label, not the network name.
        AppUtil.wifiName = level == 0 ? activity.getString(2131952119) :
                level == 1 ? activity.getString(2131951616) :
                        level == 2 ? activity.getString(2131951780) :
                                level == 3 ? activity.getString(2131952105) :
                                        level != 4 ? activity.getString(2131952094) :
                                                activity.getString(2131951680);

        startButton.setOnClickListener(new ButtonClickListener(this, 4));
        Handler handler = new Handler();
        networkHandler = new AddressReceiver(this, handler);
        LocationRequest request = LocationRequest.j();
        N2.j.a(100);
        request.U = 100;
        request.q();
        request.W = 1000L;
        i.h_2 activityContext = activity;
        int dialogTog = N2.c_2.a;
        s2.a_2 dialogCallback = s2.b_2.a;
        s2.d_2 networkCallback = s2.d_2.b;
        cu dialogBinding = J2.a_2.c0;
        // The activity is passed as both of the first two arguments.
        testClient = new J2.a_2(activityContext, activityContext, dialogBinding, dialogCallback, networkCallback);
        AppUtil.adsLiveData.d(T(), new ObserverAdapter(this, 1));
    }

    /**
     * Unlike showVpnSettings, this dialog can be cancelled by back or by an outside touch. Each
     * call replaces the permissionDialog reference that E dismisses.
     */
    public final void launchOptionsDialog() {
        AppUtil.networkConnectedLiveData.f(true);
        C_2 builder = new C_2(T());
        View view;
        if (prefs.isNightMode()) {
            view = LayoutInflater.from(T()).inflate(2131558449, null);
        } else {
            view = LayoutInflater.from(T()).inflate(2131558447, null);
        }
        view.findViewById(2131362428).setOnClickListener(new ButtonClickListener(this, 0));
        i.d_2 alert = (i.d_2) builder.W;
        alert.o = view;
        permissionDialog = builder.g();
        permissionDialog.setCancelable(true);
        if (permissionDialog.getWindow() != null) {
            try {
                boolean isRtl = android.support.v4.media.session.a_2.c(prefs.getLanguage());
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
        LocationManager manager = (LocationManager) T().getSystemService(Context.LOCATION_SERVICE);
        // Either location permission is enough; 0 is PackageManager.PERMISSION_GRANTED.
        if (I.h_2.a(T(),
                Manifest.permission.ACCESS_FINE_LOCATION) == 0 ||
                I.h_2.a(T(),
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

    public final void replaceFragment(m0.s fragment) {
        try {
            H_2 supportFragmentManager = n();
            m0.a_2 transaction = new m0.a_2(supportFragmentManager);
            // Any failure to build or commit the transaction is swallowed, and the shown fragment
            // stays as it was.
            transaction.f(2131362168, fragment, null, 2);
            transaction.d(true);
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
                    ToastUtil.show(T(), activity.getString(2131951943));
                    return;
                }
            } else {
                // Below API 23, any connected active network is accepted.
                NetworkInfo activeInfo = manager.getActiveNetworkInfo();
                if (activeInfo == null || !activeInfo.isConnected()) {
                    ToastUtil.show(T(), activity.getString(2131951943));
                    return;
                }
            }
            AppUtil.fireEvent(T(), "SpeedStartBtn");
            AppUtil.setFormattedText(pingText, "0", "ms", "");
            TextView textView = downloadText;
            String status = SpeedUtils.statusText;
            AppUtil.setFormattedText(textView, "0", SpeedUtils.updateSpeedUnit(prefs), "d");
            AppUtil.setFormattedText(uploadText, "0", SpeedUtils.updateSpeedUnit(prefs), "u");
            // Chart views from the previous run are cleared before the new run starts.
            uploadLayout.removeAllViews();
            downloadLayout.removeAllViews();
            try {
                AppUtil.networkConnected = false;
                this.isIdle = false;
                icon.setVisibility(View.GONE);
                iconContainer.setVisibility(View.GONE);
                // The indicator is shown only when hasSpeed is already true at start.
                if (hasSpeed) {
                    indicatorContainer.setVisibility(View.VISIBLE);
                } else {
                    indicatorContainer.setVisibility(View.GONE);
                }
                // UiUpdateTask 1 runs on the current thread's looper 1.5 seconds after start.
                new Handler().postDelayed(new UiUpdateTask(this, 1), 1500L);
                startButton.setText(2131951729);
                try {
                    if (diagramMode == 1) {
                        SpeedFragment gauge = this.speedFragment;
                        if (gauge != null) {
                            gauge.i0();
                        }
                    } else {
                        PlaceholderFragment placeholder = this.placeholderFragment;
                        if (placeholder != null) {
                            placeholder.Z();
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
                this.speedMap = new HashMap();
                this.uploadSpeedMap = new HashMap();
                this.downloadSpeed = 0.0;
                this.uploadSpeed = 0.0;
            }
            this.totalSpeed = 0.0;
            this.uploadSpeed1 = 0.0;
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
            ToastUtil.show(T(), activity.getString(2131951943));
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
            ssid = info.getSSID();
            providerText.setText(ssid);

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
            totalSpeed = 0.0;
            uploadSpeed1 = 0.0;
            if (diagramMode == 1) {
                SpeedFragment gauge = speedFragment;
                if (gauge != null) {
                    gauge.i0();
                }
            } else {
                PlaceholderFragment placeholder = placeholderFragment;
                if (placeholder != null) {
                    placeholder.Z();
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
    public final void z(int requestCode, int resultCode, Intent data) {
        super.z(requestCode, resultCode, data);
        // Only request code 101 triggers the location check. Other results go only to the super
        // call.
        if (requestCode == 101) {
            checkLocationPermission2();
        }
    }
}
