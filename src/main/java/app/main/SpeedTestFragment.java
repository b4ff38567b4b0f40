/*
 * Runs a network speed test screen as a fragment. onViewCreated binds the views, builds the two
 * chart renderers, registers a connectivity receiver and LiveData observers, reads the Wi-Fi
 * signal level and prepares a fused location client. startSpeedTest checks that a Wi-Fi or
 * cellular network is active, zeroes the displays, asks for location and then runs speedTestTask
 * on a new HandlerThread; stopWorkerThread drops that task and quits the thread, and stopSpeedTest
 * and onDestroy call it. State is shared with other classes through static AppUtil fields and
 * LiveData, such as stopRequested, testStatus and the button and gauge flags, while meterMode
 * chooses between the gauge and the digital meter throughout.
 */
package app.main;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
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
import com.talvovan.fast.speed.test.meter.dph.R;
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
     * Static, so these sample lists are shared by every instance of the fragment;
     * CopyOnWriteArrayList lets one thread iterate over the samples while another adds to them
     * without a ConcurrentModificationException.
     */
    public static CopyOnWriteArrayList downloadSpeeds;
    public static CopyOnWriteArrayList uploadSpeeds;
    public static CopyOnWriteArrayList pingTimes;
    public String providerName;
    public View progressContainer;
    public String ipText;
    public ConstraintLayout speedPanel;
    /**
     * Bound to the worker looper while a run is going on; startSpeedTest creates it and
     * stopWorkerThread sets it back to null.
     */
    public Handler handler;
    /**
     * Read only when a run starts, to decide whether speedPanel is shown or gone.
     */
    public boolean panelVisible;
    public TextView pingText;
    public TextView downloadPeakText;
    public TextView uploadPeakText;
    public TextView downloadText;
    public TextView uploadText;
    public TextView startButton;
    /**
     * Built in onViewCreated with "#.##", which prints at most two decimals and drops trailing
     * zeros, so 7.5 prints as "7.5" and 3.0 as "3".
     */
    public DecimalFormat speedFormat;
    /**
     * The thread whose looper backs handler; quitSafely in stopWorkerThread ends it, and the field
     * is then cleared.
     */
    public HandlerThread handlerThread;
    /**
     * These two maps are replaced with empty maps at each start while selectedServer is 0, and
     * kept otherwise.
     */
    public HashMap serverUrls;
    public HashMap serverDetails;
    /**
     * Zeroed together with the server maps in startSpeedTest when selectedServer is 0.
     */
    public double clientLatitude;
    public double clientLongitude;
    /**
     * lastPing and averagePing are zeroed by startSpeedTest and by resetSpeedTest; samplePending
     * is cleared only by startSpeedTest.
     */
    public double lastPing;
    public double averagePing;
    public boolean samplePending;
    public long startTime;
    public TextView networkDetailsText;
    /**
     * Each dialog field holds the last dialog built by its show method, so onDestroy can dismiss
     * whichever one is still showing.
     */
    public AlertDialog testStoppedDialog;
    public AlertDialog connectionErrorDialog;
    public TextView providerText;
    public TextView ipAddressText;
    public ScrollView resultScroll;
    public LinearLayout downloadLayout;
    public LinearLayout uploadLayout;
    public ConstraintLayout digitalModeButton;
    public ConstraintLayout gaugeModeButton;
    public ImageView digitalModeIcon;
    public ImageView gaugeModeIcon;
    public TextView digitalModeText;
    public TextView gaugeModeText;
    public LinearLayout nativeAdContainer;
    public XYMultipleSeriesRenderer downloadDiagram;
    public XYMultipleSeriesRenderer uploadDiagram;
    public PlaceholderFragment digitalMeter;
    public SpeedFragment gaugeMeter;
    public FusedLocationProviderClient locationClient;
    public AddressReceiver addressReceiver;
    /**
     * Set together with activity in onViewCreated; the fused location client is created from it.
     */
    public FragmentActivity hostActivity;
    public SpeedTestListener speedTestListener;
    public View rootView;
    public HistoryDatabase resultsDatabase;
    /**
     * Resolved in onViewCreated from the colour category chosen in prefs, and used to tint the
     * speed header icon.
     */
    public int speedColor;
    public String networkName;
    public LottieAnimationView animationView;
    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();
    /**
     * startSpeedTest sets this to false; the static stopSpeedTest does nothing while it is true.
     */
    public boolean isIdle = true;
    /**
     * The samples of the last run as JSON, set when the run ends: download, upload and ping.
     */
    public String downloadGraphJson;
    public String uploadGraphJson;
    public String pingGraphJson;
    /**
     * Built in onViewCreated: high accuracy, every second. startLocationUpdates asks for updates
     * with it.
     */
    public LocationRequest locationRequest;
    public String city = "";
    public String country = "";
    public double finalUploadSpeed = 0.0;
    /**
     * The id of the chosen server; 0 (none chosen yet) makes startSpeedTest start with new server
     * maps and a zeroed client position, so the engine fetches both again.
     */
    public int selectedServer = 0;
    public String connectedSsid = "";
    /**
     * 1 selects the SpeedFragment gauge, and any other value selects the PlaceholderFragment
     * digital meter.
     */
    public int meterMode = 1;
    public boolean addressLookupStarted = false;
    /**
     * Kind 0 of LocationCallbackHandler; the same instance is passed to requestLocationUpdates and
     * to every removeLocationUpdates call, so removal finds the registration.
     */
    public final LocationCallbackHandler locationCallback = new LocationCallbackHandler(this, 0);
    /**
     * registerForActivityResult has to be called before the fragment is created, which a field
     * initializer guarantees; the reply to each permission asked through this launcher goes to
     * SpeedTestResultHandler kind 0.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new SpeedTestResultHandler(this, 0));
    /**
     * Launches activities for a result; the result goes to SpeedTestResultHandler kind 1.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SpeedTestResultHandler(this, 1));
    /**
     * Observes NetworkStateHolder.liveData from onViewCreated, tied to the view lifecycle.
     */
    public final LiveDataObserver networkStateObserver = new LiveDataObserver(0, this);
    /**
     * Posted to the worker handler at each start; the same instance also serves as the token that
     * stopWorkerThread removes.
     */
    public final SpeedTestTask speedTestTask = new SpeedTestTask(3, this);

    // Stops a running test, shows the test-stopped dialog and resets the screen.
    public static void stopSpeedTest(SpeedTestFragment fragment) {
        try {
            // When no run is going on, the whole call is a no-op, including the dialog.
            if (!fragment.isIdle) {
                try {
                    // The dialog comes first; if building or showing it throws, the stop still
                    // goes ahead.
                    fragment.showTestStoppedDialog();
                } catch (Exception e) {
                }
                AppUtil.stopRequested = true;
                // stopRequested is already set by this point, so even with the activity gone the
                // engine is told to stop; only the thread teardown and the display resets are
                // skipped.
                if (fragment.activity == null || fragment.activity.isFinishing() || fragment.activity.isDestroyed()) {
                    return;
                }
                try {
                    // stopWorkerThread runs first so the worker thread stops posting before the
                    // counters and views are zeroed. A failure in any of these three steps skips
                    // the rest.
                    fragment.stopWorkerThread();
                    fragment.resetSpeedTest();
                    fragment.notifyListener();
                } catch (Exception e) {
                }
                // meterMode 1 resets the SpeedFragment gauge; any other value resets the
                // PlaceholderFragment. startSpeedTest and resetSpeedTest use the same rule.
                if (fragment.meterMode == 1) {
                    SpeedFragment gauge = fragment.gaugeMeter;
                    if (gauge != null) {
                        gauge.resetSpeedometers();
                    }
                } else {
                    PlaceholderFragment placeholder = fragment.digitalMeter;
                    if (placeholder != null) {
                        placeholder.showPlaceholders();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Unlike the test-stopped dialog, this one ignores back presses and outside touches, so it
     * stays until its own button or code such as onDestroy dismisses it; any failure while
     * building it is swallowed and no dialog appears.
     */
    public static void showConnectionErrorDialog(SpeedTestFragment fragment) {
        // Set before the dialog is built, so it holds even when building the dialog fails;
        // showTestStoppedDialog makes the same call.
        AppUtil.networkConnectedLiveData.setValue(true);
        try {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.activity);
            View view;
            // Boolean.TRUE.equals treats a null preference the same as false, so the light layout
            // is used.
            if (Boolean.TRUE.equals(fragment.prefs.isNightMode())) {
                view = LayoutInflater.from(fragment.activity).inflate(R.layout.dialog_connection_error_dark, null);
            } else {
                view = LayoutInflater.from(fragment.activity).inflate(R.layout.dialog_connection_error, null);
            }
            view.findViewById(R.id.dialogButton).setOnClickListener(new ButtonClickListener(fragment, 1));
            builder.setView(view);
            fragment.connectionErrorDialog = builder.create();
            fragment.connectionErrorDialog.setCancelable(false);
            // The window is checked for null before its decor view and background are touched; the
            // dialog is still shown without them.
            if (fragment.connectionErrorDialog.getWindow() != null) {
                try {
                    // Layout direction follows the app's language preference rather than the
                    // device locale; a failure here leaves the default direction and moves on to
                    // the background.
                    boolean isRtl = BaseAdActivity.isRtlLanguage(fragment.prefs.getLanguage());
                    fragment.connectionErrorDialog.getWindow().getDecorView().setLayoutDirection(isRtl
                            ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
                } catch (Exception e) {
                }
                // A transparent window background means only the inflated layout is drawn, with no
                // default dialog frame behind it.
                fragment.connectionErrorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            fragment.connectionErrorDialog.setCanceledOnTouchOutside(false);
            fragment.connectionErrorDialog.show();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            // When the host does not implement SpeedTestListener the cast throws, the error is
            // swallowed and speedTestListener stays null.
            speedTestListener = (SpeedTestListener) context;
        } catch (Exception e) {
        }
    }

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        // Both flags are reset each time the fragment is created, before any view exists.
        AppUtil.fragmentVisible = false;
        AppUtil.networkConnectedLiveData.setValue(false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_speed_test, container, false);
    }

    @Override
    public final void onDestroy() {
        // locationCallback is detached here, in onPause and in onStop. Every call checks for a
        // null locationClient first.
        if (locationClient != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
        // Registration in onViewCreated may have failed silently, so unregistering can throw. It
        // is caught and logged.
        try {
            activity.unregisterReceiver(connectivityReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Dialogs still showing when the fragment goes away are dismissed so their windows do not
        // outlive it.
        if (testStoppedDialog != null && testStoppedDialog.isShowing()) {
            testStoppedDialog.dismiss();
        }
        if (connectionErrorDialog != null && connectionErrorDialog.isShowing()) {
            connectionErrorDialog.dismiss();
        }
        // Runs last, so the worker looper quits and pending speedTestTask posts are dropped on
        // destroy whether or not a stop was requested.
        stopWorkerThread();
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            // Unlike onStop and onDestroy, this removal is wrapped in a try, so a failure here
            // cannot break the pause.
            if (locationClient != null) {
                locationClient.removeLocationUpdates(locationCallback);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // UiUpdateTask kind 3 runs one second after each resume, on the main looper.
        new Handler(Looper.getMainLooper()).postDelayed(new UiUpdateTask(this, 3), 1000L);
        try {
            // loadWifiInfo and updateNetworkInfo share one try, so if loadWifiInfo throws,
            // updateNetworkInfo is skipped for this resume.
            loadWifiInfo();
            AppUtil.updateNetworkInfo(requireActivity());
        } catch (Exception e) {
        }
        // setValue rather than postValue, since onResume runs on the main thread and
        // LiveData.setValue must be called there; these five flags are reset on every resume.
        AppUtil.loadingLiveData.setValue(true);
        AppUtil.studioLiveData.setValue(false);
        AppUtil.placeholderLiveData.setValue(true);
        AppUtil.networkConnectedLiveData.setValue(false);
        AppUtil.networkErrorLiveData.setValue(true);
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (locationClient != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        // Starts at 0, so when the Wi-Fi signal cannot be read below, the label falls to the level
        // 0 case.
        int level = 0;
        super.onViewCreated(v, savedInstanceState);
        // prefs.getColorPos() must be a valid index into AppUtil.getCategories(), or this line
        // throws.
        speedColor = ContextCompat.getColor(requireActivity(),
                AppUtil.getCategories().get(prefs.getColorPos()).colorRes);
        AppUtil.testStatus = "";
        // activity keeps its earlier value when getActivity() returns null.
        if (getActivity() != null) {
            // activity and hostActivity receive the same reference here.
            activity = hostActivity = getActivity();
        }
        // The host activity must implement SpeedTestHost, otherwise this cast throws.
        SpeedTestHost host = (SpeedTestHost) requireActivity();
        rootView = v;
        // The return value is discarded; the call comes before the static liveData is read.
        NetworkStateHolder.getInstance();
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view does not collect duplicate observers.
        NetworkStateHolder.liveData.observe(getViewLifecycleOwner(), networkStateObserver);
        animationView = v.findViewById(R.id.startAnimation);
        progressContainer = v.findViewById(R.id.animationContainer);
        LottieAnimationView loadingAnimation = v.findViewById(R.id.loadingAnimation);
        speedPanel = v.findViewById(R.id.speedIndicatorLayout);
        ImageView speedHeaderIcon = v.findViewById(R.id.speedHeaderIcon);
        speedHeaderIcon.setColorFilter(speedColor);
        // ObserverAdapter kind 0 reacts to the gauge flag that startSpeedTest sets from meterMode.
        AppUtil.speedGaugeLiveData.observe(getViewLifecycleOwner(), new ObserverAdapter(this, 0));
        ColorFilter filter = LottieProperty.COLOR_FILTER;
        // KeyPath "**" matches every layer of the animation, so the colour filter from
        // SpeedTestResultHandler kind 2 (kind 3 for the loading animation) applies to all of it.
        animationView.addValueCallback(new KeyPath("**"), filter, new SpeedTestResultHandler(this, 2));
        loadingAnimation.addValueCallback(new KeyPath("**"), filter, new SpeedTestResultHandler(this, 3));
        try {
            // Listens for the CONNECTIVITY_CHANGE broadcast. onDestroy unregisters it; a failed
            // registration is ignored.
            activity.registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        } catch (Exception e) {
        }
        digitalModeButton = v.findViewById(R.id.digitalModeButton);
        gaugeModeButton = v.findViewById(R.id.gaugeModeButton);
        digitalModeIcon = v.findViewById(R.id.digitalModeIcon);
        gaugeModeIcon = v.findViewById(R.id.gaugeModeIcon);
        digitalModeText = v.findViewById(R.id.digitalModeText);
        gaugeModeText = v.findViewById(R.id.gaugeModeText);
        nativeAdContainer = v.findViewById(R.id.adContainer);
        // Kinds 2 and 3 of ButtonClickListener handle the digital and gauge mode buttons.
        digitalModeButton.setOnClickListener(new ButtonClickListener(this, 2));
        gaugeModeButton.setOnClickListener(new ButtonClickListener(this, 3));
        // The history store is created and loaded each time the view is created.
        resultsDatabase = new HistoryDatabase(activity, 28);
        resultsDatabase.load();
        startButton = v.findViewById(R.id.startButton);
        resultScroll = v.findViewById(R.id.resultScroll);
        providerText = v.findViewById(R.id.providerText);
        ipAddressText = v.findViewById(R.id.ipAddressText);
        pingText = v.findViewById(R.id.pingText);
        downloadPeakText = v.findViewById(R.id.downloadPeak);
        uploadPeakText = v.findViewById(R.id.uploadPeak);
        downloadText = v.findViewById(R.id.downloadValue);
        uploadText = v.findViewById(R.id.uploadValue);
        networkDetailsText = v.findViewById(R.id.networkDetails);
        speedFormat = new DecimalFormat("#.##");
        // The download chart uses one series with a fill line of type BOUNDS_ALL in the same
        // colour as the stroke, no points, no smoothing and a 4-pixel stroke.
        downloadLayout = v.findViewById(R.id.downloadChart);
        XYSeriesRenderer downloadSeries = new XYSeriesRenderer();
        ArrayList downloadLines = downloadSeries.lines;
        XYSeriesRenderer.FillOutsideLine line = new XYSeriesRenderer.FillOutsideLine(XYSeriesRenderer.FillOutsideLine.Type.BOUNDS_ALL);
        line.color = Color.parseColor("#0BBFC9");
        downloadLines.add(line);
        downloadSeries.smooth = false;
        downloadSeries.color = Color.parseColor("#0BBFC9");
        downloadSeries.showPoints = false;
        downloadSeries.strokeWidth = 4.0F;
        downloadSeries.apply();
        int lineColor = Color.parseColor("#0BBFC9");
        // After apply(), the first fill line's colour is written again, so it ends as this colour
        // whatever apply() did to it.
        if (downloadLines.size() > 0) {
            ((XYSeriesRenderer.FillOutsideLine) downloadLines.get(0)).color = lineColor;
        }
        downloadDiagram = new XYMultipleSeriesRenderer();
        downloadDiagram.offsetX = 0;
        downloadDiagram.offsetY = 0;
        // In Android's #AARRGGBB form the leading 00 is zero alpha, so background and grid are
        // fully transparent; the highlight colour also has alpha 0.
        downloadDiagram.backgroundColor = Color.parseColor("#00227A9F");
        downloadDiagram.gridColor = Color.parseColor("#00227A9F");
        downloadDiagram.showXAxis = false;
        downloadDiagram.showYAxis = false;
        downloadDiagram.showGrid = false;
        downloadDiagram.highlightColor = Color.argb(0, 255, 0, 0);
        // The series is added to the renderer's configs, so the chart that draws with this
        // renderer picks up the styling above.
        downloadDiagram.configs.add(downloadSeries);
        uploadLayout = v.findViewById(R.id.uploadChart);
        XYSeriesRenderer uploadSeries = new XYSeriesRenderer();
        ArrayList uploadLines = uploadSeries.lines;
        XYSeriesRenderer.FillOutsideLine line2 = new XYSeriesRenderer.FillOutsideLine(XYSeriesRenderer.FillOutsideLine.Type.BOUNDS_ALL);
        // The upload fill line starts with the transparent colour, then after apply() it is set to
        // the upload stroke colour, so it ends as #8845D6.
        line2.color = Color.parseColor("#00227A9F");
        uploadLines.add(line2);
        uploadSeries.smooth = false;
        uploadSeries.color = Color.parseColor("#8845D6");
        uploadSeries.showPoints = false;
        uploadSeries.apply();
        int uploadColor = Color.parseColor("#8845D6");
        if (uploadLines.size() > 0) {
            ((XYSeriesRenderer.FillOutsideLine) uploadLines.get(0)).color = uploadColor;
        }
        uploadSeries.strokeWidth = 4.0f;
        uploadDiagram = new XYMultipleSeriesRenderer();
        uploadDiagram.offsetX = 0;
        uploadDiagram.offsetY = 0;
        uploadDiagram.backgroundColor = Color.parseColor("#00227A9F");
        uploadDiagram.gridColor = Color.parseColor("#00227A9F");
        uploadDiagram.showXAxis = false;
        uploadDiagram.showYAxis = false;
        uploadDiagram.showGrid = false;
        uploadDiagram.highlightColor = Color.argb(0, 255, 0, 0);
        uploadDiagram.configs.add(uploadSeries);
        try {
            // Any failure while reading the network details is swallowed, so the rest of the setup
            // still runs.
            collectNetworkInfo();
        } catch (Exception e) {
        }
        try {
            // calculateSignalLevel with 5 levels maps the RSSI to 0 through 4; if the Wi-Fi
            // service or connection info throws, level keeps its starting value 0.
            level = WifiManager.calculateSignalLevel(((WifiManager) activity.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getRssi(), 5);
        } catch (Exception e) {
        }
        // Levels 0 to 4 each pick one label, and any other value falls to the level != 4 branch.
        // AppUtil.signalLabel holds this signal label, not the network name: it is saved and shown as
        // the result's signal.
        AppUtil.signalLabel = level == 0 ? activity.getString(R.string.very_poor) :
                level == 1 ? activity.getString(R.string.poor) :
                        level == 2 ? activity.getString(R.string.fair) :
                                level == 3 ? activity.getString(R.string.good) :
                                        level != 4 ? activity.getString(R.string.signal_unknown) :
                                                activity.getString(R.string.excellent);

        // ButtonClickListener kind 4 handles taps on the start button.
        startButton.setOnClickListener(new ButtonClickListener(this, 4));
        // new Handler() binds to the current looper, the main one, since onViewCreated runs on the
        // main thread.
        addressReceiver = new AddressReceiver(this, new Handler());
        LocationRequest request = LocationRequest.create();
        request.setPriority(Priority.PRIORITY_HIGH_ACCURACY);
        request.setInterval(1000L);
        locationRequest = request;
        // Location updates are only asked for later, in startLocationUpdates, once a permission is
        // held.
        locationClient = LocationServices.getFusedLocationProviderClient(hostActivity);
        // ObserverAdapter kind 1 reacts to stopTestLiveData for as long as this view lives.
        AppUtil.stopTestLiveData.observe(getViewLifecycleOwner(), new ObserverAdapter(this, 1));
    }

    /**
     * Unlike showConnectionErrorDialog, this dialog can be cancelled by back or by an outside
     * touch. Each call replaces the testStoppedDialog reference that onDestroy dismisses.
     */
    public final void showTestStoppedDialog() {
        // Set first, before the dialog exists, exactly as in showConnectionErrorDialog.
        AppUtil.networkConnectedLiveData.setValue(true);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());
        View view;
        if (prefs.isNightMode()) {
            view = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_test_stopped_dark, null);
        } else {
            view = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_test_stopped, null);
        }
        // The dialog's button is handled by ButtonClickListener kind 0.
        view.findViewById(R.id.dialogButton).setOnClickListener(new ButtonClickListener(this, 0));
        builder.setView(view);
        testStoppedDialog = builder.create();
        testStoppedDialog.setCancelable(true);
        if (testStoppedDialog.getWindow() != null) {
            try {
                // A failure while setting the direction only skips that step; the background and
                // show still run.
                boolean isRtl = BaseAdActivity.isRtlLanguage(prefs.getLanguage());
                testStoppedDialog.getWindow().getDecorView().setLayoutDirection(isRtl
                        ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
            } catch (Exception e) {
            }
            testStoppedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        testStoppedDialog.setCanceledOnTouchOutside(true);
        testStoppedDialog.show();
    }

    /**
     * Stops a run: sets the engine's stop request (AppUtil.stopRequested), hides the close-test button
     * and stops the worker thread (stopWorkerThread). The engine calls this from its thread when a
     * run ends or a stop is requested.
     */
    public final void stopSpeedTest() {
        // Set before anything else, so the engine sees the stop request even if a later step
        // fails.
        AppUtil.stopRequested = true;
        // postValue because the engine calls this from its own thread, where setValue would throw;
        // the value reaches observers on the main thread.
        AppUtil.actionButtonLiveData.postValue(false);
        stopWorkerThread();
    }

    /**
     * The result's city and country come from a location fix: with a location permission held the
     * fix is asked for at once. Otherwise the notification permission is asked first on Android 13
     * and later (state 33), whose grant leads on to coarse location, and coarse location directly
     * below (state 11); SpeedTestResultHandler kind 0 takes the replies.
     */
    public final void requestLocation() {
        // Either fine or coarse location is enough to skip the permission request.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        } else if (Build.VERSION.SDK_INT >= 33) {
            PermissionHelper.requestState = 33;
            // The request state is written before launching, so the result handler can tell which
            // request it answers.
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
     * locationRequest. locationCallback (kind 0) then looks up the city and country of the
     * first fix, and the callbacks are removed again in onPause, onStop and onDestroy.
     */
    @SuppressLint("MissingPermission")
    public final void startLocationUpdates() {
        try {
            // The permission is checked again because updates may be asked for after the user has
            // revoked it; without the check the call would throw a SecurityException, which the
            // lint suppression above assumes cannot happen.
            if (locationClient != null && locationRequest != null
                    && (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                // Callbacks are delivered on the main looper, so locationCallback may touch views
                // directly.
                locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
            }
        } catch (Exception e) {
        }
    }

    public final void stopWorkerThread() {
        // The test status is cleared even when no worker thread exists.
        AppUtil.testStatus = "";
        Handler handler = this.handler;
        if (handler != null) {
            // The first call drops pending posts of speedTestTask. The second drops any callbacks
            // and messages that use speedTestTask as their token.
            handler.removeCallbacks(speedTestTask);
            handler.removeCallbacksAndMessages(speedTestTask);
            // Clearing the reference makes a second call a no-op for the handler part.
            this.handler = null;
        }
        try {
            HandlerThread thread = this.handlerThread;
            if (thread != null) {
                // quitSafely lets messages already due finish and drops delayed ones; anything
                // posted after it is refused, so the old thread ends on its own.
                thread.quitSafely();
                this.handlerThread = null;
            }
        } catch (Exception e) {
        }
    }

    public final void readLastKnownLocation() {
        // getLastKnownLocation throws a SecurityException without a location permission, so the
        // calls below sit behind the check.
        LocationManager manager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
        // Either location permission is enough.
        if (ContextCompat.checkSelfPermission(requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(requireActivity(),
                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) == null) {
                manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            } else {
                manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            }
        }
    }

    // Goes through every connected network and hands its details to the UI thread.
    public final void collectNetworkInfo() {
        try {
            Context context = activity;
            if (context == null) return;
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) return;

            // Each network has its own try below, so one failing entry does not stop the loop over
            // the rest.
            NetworkInfo[] allNetworkInfo = manager.getAllNetworkInfo();
            for (NetworkInfo result : allNetworkInfo) {
                try {
                    if (!result.isConnected()) {
                        continue;
                    }
                    // Type names are compared ignoring case; networks that are neither WIFI nor
                    // MOBILE are skipped.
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
                                    // runOnUiThread runs the task at once when already on the UI
                                    // thread, as when called from onViewCreated, and posts it
                                    // otherwise; DispatchRunnable kind 8 receives the DHCP and
                                    // connection info.
                                    current.runOnUiThread(new DispatchRunnable(this, dhcpInfo, connectionInfo, 8));
                                }
                            }
                        }
                    } else if (result.getTypeName().equalsIgnoreCase("MOBILE")) {
                        // A failed signal read on a mobile network is swallowed so the operator
                        // and address steps still run.
                        try {
                            if (activity != null) {
                                WifiManager wifiManager = (WifiManager) activity.getApplicationContext()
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
                        TelephonyManager telephonyManager =
                                (TelephonyManager) activity.getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
                        if (telephonyManager != null) {
                            telephonyManager.getNetworkOperatorName();
                            Activity current = activity;
                            if (current != null) {
                                // DispatchTask kind 19 receives the TelephonyManager and reads
                                // what it needs on the UI thread.
                                current.runOnUiThread(new DispatchTask(this, 19, telephonyManager));
                            }
                        }
                        // Every interface is walked, and one DispatchTask kind 20 is queued for
                        // each non-loopback address, IPv4 and IPv6 alike, in enumeration order.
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

    /**
     * Uses the child fragment manager, so the meter lives inside this fragment's meterContainer;
     * commitAllowingStateLoss avoids an exception after state has been saved, at the cost of the
     * change being lost if state is restored.
     */
    public final void replaceFragment(Fragment fragment) {
        try {
            FragmentManager supportFragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.replace(R.id.meterContainer, fragment, null);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    public final void notifyListener() {
        try {
            Activity activity = this.activity;
            if (activity != null) {
                // Hops to the UI thread, so this can be called from the worker thread, as the
                // static stopSpeedTest does; UiUpdateTask kind 0 does the work.
                activity.runOnUiThread(new UiUpdateTask(this, 0));
            }
        } catch (Exception e) {
        }
    }

    public final void startSpeedTest() {
        // activity must be set by now, since getSystemService is called on it directly.
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            if (Build.VERSION.SDK_INT >= 23) {
                NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
                // On API 23 and up the active network must carry Wi-Fi or cellular transport; an
                // Ethernet-only network, for example, gets the no-internet toast and the run does
                // not start.
                if (capabilities == null
                        || !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        && !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    ToastUtil.show(requireActivity(), activity.getString(R.string.no_internet));
                    return;
                }
            } else {
                NetworkInfo activeInfo = manager.getActiveNetworkInfo();
                // Below API 23 any active network that reports itself connected is accepted.
                if (activeInfo == null || !activeInfo.isConnected()) {
                    ToastUtil.show(requireActivity(), activity.getString(R.string.no_internet));
                    return;
                }
            }
            AppUtil.fireEvent(requireActivity(), "SpeedStartBtn");
            // Ping, download and upload are shown as 0 with their units before the run, and the
            // two charts are emptied.
            AppUtil.setFormattedText(pingText, "0", "ms", "");
            AppUtil.setFormattedText(downloadText, "0", SpeedUtils.updateSpeedUnit(prefs), "d");
            AppUtil.setFormattedText(uploadText, "0", SpeedUtils.updateSpeedUnit(prefs), "u");
            uploadLayout.removeAllViews();
            downloadLayout.removeAllViews();
            try {
                // Cleared before the worker thread starts, so a stop request left over from the
                // last run does not end the new one at once.
                AppUtil.stopRequested = false;
                this.isIdle = false;
                // The close-test button shows while the run goes on, and the meter of the current
                // mode is placed (ObserverAdapter kind 0).
                AppUtil.actionButtonLiveData.setValue(true);
                AppUtil.speedGaugeLiveData.setValue(meterMode == 1);
                // Location is asked for on each start; with no permission held this launches the
                // permission request.
                requestLocation();
                animationView.setVisibility(View.GONE);
                progressContainer.setVisibility(View.GONE);
                // The indicator is shown only when panelVisible is already true at start.
                if (panelVisible) {
                    speedPanel.setVisibility(View.VISIBLE);
                } else {
                    speedPanel.setVisibility(View.GONE);
                }
                // UiUpdateTask kind 1 runs 1.5 seconds after the start, on the looper of the
                // calling thread.
                new Handler().postDelayed(new UiUpdateTask(this, 1), 1500L);
                // The button text changes to a connecting label while the engine sets up.
                startButton.setText(R.string.connecting);
                try {
                    if (meterMode == 1) {
                        SpeedFragment gauge = this.gaugeMeter;
                        if (gauge != null) {
                            gauge.resetSpeedometers();
                        }
                    } else {
                        PlaceholderFragment placeholder = this.digitalMeter;
                        if (placeholder != null) {
                            placeholder.showPlaceholders();
                        }
                    }
                } catch (Exception e) {
                }
            } catch (Exception e) {
                // Logs only the exception; the run still goes on to start the worker thread below.
                Log.d("reov", "startSpeedBtn: " + e);
            }
            // With no server chosen yet (selectedServer == 0), the server maps and the client
            // position are reset so the engine fetches them again; the ping values below are
            // zeroed on every start.
            if (selectedServer == 0) {
                this.serverUrls = new HashMap();
                this.serverDetails = new HashMap();
                this.clientLatitude = 0.0;
                this.clientLongitude = 0.0;
            }
            this.lastPing = 0.0;
            this.averagePing = 0.0;
            this.samplePending = false;
            // A new thread is created on every start. stopWorkerThread must run before the next
            // start, or the earlier thread keeps running with no reference left.
            HandlerThread thread = new HandlerThread("afsd");
            this.handlerThread = thread;
            thread.start();
            // getLooper blocks until the new thread has created its looper, so the handler is
            // valid right after start.
            this.handler = new Handler(this.handlerThread.getLooper());
            // speedTestTask runs on the worker looper, not the main thread. Anything it does to
            // views has to go through the UI thread.
            handler.post(this.speedTestTask);
        } else {
            // Reached when the connectivity service is unavailable.
            ToastUtil.show(requireActivity(), activity.getString(R.string.no_internet));
        }
    }

    public final void loadWifiInfo() {
        try {
            ConnectivityManager connManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connManager == null) {
                return;
            }

            // Any missing piece, from the service to a disconnected Wi-Fi, returns early and
            // leaves the texts as they were.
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

            // getSSID returns the name in double quotes when it decodes as UTF-8, and the text
            // shows it exactly as returned.
            connectedSsid = info.getSSID();
            providerText.setText(connectedSsid);

            // Shows whatever address AppUtil holds at this moment; it is not refreshed here.
            ipAddressText.setText(AppUtil.ipAddress);
        } catch (Exception e) {
        }
    }

    /**
     * Zeroes the ping values and the displays, but leaves the server maps and client position
     * from startSpeedTest alone.
     */
    public final void resetSpeedTest() {
        // One try around all the steps, so if a step throws, the displays after it keep their old
        // values.
        try {
            lastPing = 0.0;
            averagePing = 0.0;
            if (meterMode == 1) {
                SpeedFragment gauge = gaugeMeter;
                if (gauge != null) {
                    gauge.resetSpeedometers();
                }
            } else {
                PlaceholderFragment placeholder = digitalMeter;
                if (placeholder != null) {
                    placeholder.showPlaceholders();
                }
            }
            AppUtil.setFormattedText(pingText, "0", "ms", "");
            AppUtil.setFormattedText(downloadText, "0", SpeedUtils.updateSpeedUnit(prefs), "d");
            AppUtil.setFormattedText(uploadText, "0", SpeedUtils.updateSpeedUnit(prefs), "u");
            uploadLayout.removeAllViews();
            downloadLayout.removeAllViews();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 leads to readLastKnownLocation; other codes only reach the
        // superclass.
        if (requestCode == 101) {
            readLastKnownLocation();
        }
    }
}
