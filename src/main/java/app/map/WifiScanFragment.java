package app.map;

import android.content.Context;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationRequest;
import com.talvovan.fast.speed.test.meter.dph.network_dfh.ConnectivityReceiver;

import java.util.ArrayList;
import java.util.Collections;

import app.ads.AdPlacement;
import app.ads2.AdFragment;
import config.AdConfig;
import app.listeners.HistoryLiveDataObserver;
import app.main.LiveDataObserver;
import app.network.AppUtil;
import app.network.NetworkStateHolder;
import callbacks.MultiCallback;
import androidx.core.content.ContextCompat;
import androidx.activity.result.contract.ActivityResultContracts;
import helpers.NotificationHelper;
import androidx.activity.result.ActivityResultLauncher;
import recycler.ItemComparator;
import util.ToastUtil;
import androidx.fragment.app.FragmentActivity;
import wifi.WifiNetwork;

/**
 * Lists nearby Wi-Fi access points, rescanning on a timer, and walks the user through location
 * permission and location services.
 */
public class WifiScanFragment extends AdFragment {

    public FragmentActivity activity;
    public LinearLayout adContainer;
    public TextView locationButton;
    public ConstraintLayout locationLayout = null;
    public LocationRequest locationRequest;
    public CountDownTimer scanTimer;
    public ArrayList wifiList;
    public WifiManager wifiManager;
    public TextView permissionButton;
    public ConstraintLayout permissionLayout;
    public RecyclerView wifiRecycler;
    public View rootView;
    public Parcelable savedLayoutState;
    public boolean hasRequestedLocation = false;
    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();
    public final ActivityResultLauncher permissionLauncher;
    public final ActivityResultLauncher settingsLauncher;
    public TextView emptyText;
    public final LiveDataObserver wifiObserver;

    public WifiScanFragment() {
        this.wifiObserver = new LiveDataObserver(2, this);
        this.settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiCallback(11));
        // PermissionResultCallback receives this launcher's result and reads it as a Boolean grant
        // flag.
        this.permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(this));
        registerForActivityResult(new ActivityResultContracts.RequestPermission(), new MultiCallback(12));
    }

    /**
     * Location counts as on if either the GPS or the network provider is enabled.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService("location");
        return locationManager.isProviderEnabled("gps") || locationManager.isProviderEnabled("network");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(2131558484, viewGroup, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            ConnectivityReceiver connectivityReceiver = this.connectivityReceiver;
            if (connectivityReceiver != null) {
                // Unregistering a receiver that was never registered throws. Registration in
                // onViewCreated can fail silently, so the error is only logged.
                this.activity.unregisterReceiver(connectivityReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        CountDownTimer countDownTimer = this.scanTimer;
        if (countDownTimer != null) {
            // Cancelling stops further ticks and the restart in onFinish.
            countDownTimer.cancel();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppUtil.loadingLiveData.setValue(true);
        AppUtil.actionButtonLiveData.setValue(false);
        AppUtil.placeholderLiveData.setValue(false);
        AppUtil.premiumLiveData.setValue(true);
        // locationPermissionLiveData is set to true only while location permission is held.
        if (NotificationHelper.hasLocationPermission(requireActivity())) {
            AppUtil.locationPermissionLiveData.setValue(true);
        } else {
            AppUtil.locationPermissionLiveData.setValue(false);
        }
        AppUtil.pagerSwipeLiveData.setValue(true);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // If m() returns null, activity keeps its earlier value.
        if (getActivity() != null) {
            this.activity = getActivity();
        }
        this.rootView = view;
        try {
            // A registration failure is ignored; E() tolerates the unregistered receiver.
            this.activity.registerReceiver(this.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        } catch (Exception unused) {
        }
        this.locationLayout = (ConstraintLayout) view.findViewById(2131362315);
        this.permissionLayout = (ConstraintLayout) view.findViewById(2131362283);
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(2131362284);
        this.permissionButton = (TextView) view.findViewById(2131361928);
        this.locationButton = (TextView) view.findViewById(2131361929);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(2131361897);
        this.adContainer = linearLayout;
        // The ad slot is hidden for premium users or when no ad is available.
        if (getPrefs().isPremium() || !internetController.isNetworkAvailable()) {
            this.adContainer.setVisibility(8);
        } else {
            this.adContainer.setVisibility(0);
            configureAd(
                    AdPlacement.NetworkNativeAdmob,
                    AdConfig.primaryNativeId,
                    "Testing_Process_Native",
                    AdConfig.secondaryNativeId,
                    this.adContainer,
                    AdConfig.nativeLayout,
                    AdConfig.nativeEnabled
            );
        }
        AppUtil.locationPermissionLiveData.observe(getViewLifecycleOwner(), new HistoryLiveDataObserver(1, this));
        updateLocationViews();
        this.permissionButton.setOnClickListener(new ActionClickListener(this, 0));
        this.locationButton.setOnClickListener(new ActionClickListener(this, 1));
        NetworkStateHolder.getInstance().getClass();
        NetworkStateHolder.liveData.observe(getViewLifecycleOwner(), this.wifiObserver);
        try {
            // Anything thrown in this block skips the rest of the setup without notice. Later
            // fields can then stay null, which scanWifiNetworks absorbs with its own catch.
            this.wifiManager =
                    (WifiManager) this.activity.getApplicationContext().getSystemService("wifi");
            this.wifiRecycler = (RecyclerView) view.findViewById(2131362523);
            this.emptyText = (TextView) view.findViewById(2131362767);
            this.wifiRecycler.setLayoutManager(new LinearLayoutManager(this.activity));
            this.wifiList = new ArrayList();
            // Periodic scanning starts only when connected; otherwise a notice view and a toast
            // are shown instead.
            if (AdConfig.isConnected(this.activity)) {
                try {
                    this.scanTimer = new ScanCountdownTimer(this, 1800).start();
                } catch (Exception unused3) {
                }
                view.findViewById(2131362418).setVisibility(8);
            } else {
                view.findViewById(2131362418).setVisibility(0);
                ToastUtil.show(requireActivity(), getString(2131951943));
            }
            LocationRequest locationRequestJ = LocationRequest.create();
            // 100 is LocationRequest.PRIORITY_HIGH_ACCURACY.
            locationRequestJ.setPriority(100);
            locationRequestJ.setInterval(1000L);
            this.locationRequest = locationRequestJ;
            LocationServices.getFusedLocationProviderClient(this.activity);
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns the most specific known security name in the capabilities string. Entries are
     * checked from last to first because "WPA2" and "WPA-EAP" both contain "WPA". For example,
     * "[WPA2-PSK-CCMP][ESS]" gives "WPA2". With no match, including an empty string, the resource
     * text is returned.
     */
    public final String extractSecurity(String capabilities) {
        String[] securityTypes = {"WEP", "WPA", "WPA2", "WPA-EAP", "IEEE8021X"};
        for (int i = 4; i >= 0; i--) {
            if (capabilities.contains(securityTypes[i])) {
                return securityTypes[i];
            }
        }
        return this.activity.getResources().getString(2131952011);
    }

    /**
     * If permission is already granted, true is published instead of asking again.
     */
    public final void requestLocationPermission() {
        try {
            if (NotificationHelper.hasLocationPermission(requireActivity())) {
                AppUtil.locationPermissionLiveData.setValue(Boolean.TRUE);
            } else {
                this.permissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION");
            }
        } catch (Exception ignored) {
        }
    }

    public final void scanWifiNetworks() {
        try {
            // The list is cleared first, so networks that are gone do not linger. The scroll state
            // is saved here and restored after the new adapter is set.
            this.wifiList.clear();
            if (this.wifiRecycler.getLayoutManager() != null) {
                this.savedLayoutState = this.wifiRecycler.getLayoutManager().onSaveInstanceState();
            }
            try {
                // The scan is not awaited. getScanResults returns the latest available results,
                // which may be from an earlier scan.
                this.wifiManager.startScan();
            } catch (Exception ignored) {
            }
            try {
                // 4 is INVISIBLE and keeps the view's space; 0 is VISIBLE and 8 is GONE. The
                // location hint is shown only after location has been asked for.
                if (isLocationEnabled(requireActivity())) {
                    this.rootView.findViewById(2131362419).setVisibility(4);
                } else if (this.hasRequestedLocation) {
                    this.rootView.findViewById(2131362419).setVisibility(0);
                    this.rootView.findViewById(2131362767).setVisibility(8);
                }
                // Without fine location no results are read and the recycler is not updated.
                if (ContextCompat.checkSelfPermission(requireActivity(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
                    return;
                }
                for (ScanResult scanResult : this.wifiManager.getScanResults()) {
                    // Quotes are stripped from the SSID, and the BSSID is upper-cased, for
                    // display.
                    String ssid = scanResult.SSID.replace("\"", "");
                    String bssid = scanResult.BSSID.toUpperCase();
                    String security = extractSecurity(scanResult.capabilities);
                    int level = scanResult.level;
                    // Maps -100..-50 dBm linearly onto 0..100 %
                    int percent = 0;
                    // For example, -75 dBm gives (25 * 100) / 50 = 50 %. -100 dBm or below gives
                    // 0, and -50 dBm or above gives 100.
                    if (level > -100) {
                        if (level < -50) {
                            percent = (int) ((float) (level + 100) * 100 / 50.0f);
                        } else {
                            percent = 100;
                        }
                    }
                    String frequencyText = String.valueOf(scanResult.frequency);
                    int frequency = scanResult.frequency;
                    // Channel number from the frequency in MHz (2.4 GHz band, channel 14, 6 GHz band, else 5 GHz band)
                    int channel = 2484 == frequency ? 14 : frequency < 2484 ? (frequency - 2407) / 5 : frequency > 5950 ? (frequency - 5950) / 5 : (frequency / 5) - 1000;
                    // The row title reads "SSID [BSSID]".
                    String title =
                            ssid
                                    + " ["
                                    + bssid
                                    + "]";
                    WifiNetwork network = new WifiNetwork();
                    network.title = title;
                    network.frequency = frequencyText;
                    network.channel = String.valueOf(channel);
                    network.security = security;
                    network.level = level;
                    network.signalPercent = percent;
                    this.wifiList.add(network);
                }
            } catch (NullPointerException unused2) {
            }
            // Only a non-empty result hides the empty text and restores the saved scroll position.
            // An empty result leaves the empty text's visibility as it was.
            if (!this.wifiList.isEmpty()) {
                this.emptyText.setVisibility(8);
                Collections.sort(
                        this.wifiList,
                        new ItemComparator(7));
                WifiListAdapter wifiListAdapter = new WifiListAdapter(this, this.wifiList);
                this.wifiRecycler.setAdapter(wifiListAdapter);
                if (this.wifiRecycler.getLayoutManager() != null) {
                    this.wifiRecycler.getLayoutManager().onRestoreInstanceState(this.savedLayoutState);
                }
            } else {
                Collections.sort(
                        this.wifiList,
                        new ItemComparator(7));
                WifiListAdapter emptyAdapter = new WifiListAdapter(this, this.wifiList);
                this.wifiRecycler.setAdapter(emptyAdapter);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * With permission granted, the permission layout is hidden and the location layout shows only
     * while location is off. Without permission both layouts are shown.
     */
    public final void updateLocationViews() {
        if (NotificationHelper.hasLocationPermission(requireActivity())) {
            this.permissionButton.setText(getString(2131951655));
            this.permissionLayout.setVisibility(8);
            if (isLocationEnabled(requireActivity())) {
                this.locationLayout.setVisibility(8);
            } else {
                this.locationLayout.setVisibility(0);
            }
        } else {
            this.locationLayout.setVisibility(0);
            this.permissionLayout.setVisibility(0);
        }
    }
}
