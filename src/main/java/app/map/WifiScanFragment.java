/*
 * Lists nearby Wi-Fi networks and walks the user through location permission and location
 * services, both of which scan results need. onViewCreated wires the views, ads, live data
 * observers and button listeners. When a connection is present it starts a repeating scan timer,
 * which calls scanWifiNetworks on each tick. Each scan turns the scan results into WifiNetwork
 * entries, sorts them and shows them in a new WifiListAdapter, keeping the scroll position when
 * there are results. Permission and settings results come back through the launchers registered in
 * the constructor and through PermissionResultCallback.
 */
package app.map;

import android.Manifest;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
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
import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.network_dfh.ConnectivityReceiver;

import java.util.ArrayList;
import java.util.Collections;

import app.ads.AdPlacement;
import app.ads.AdFragment;
import config.AdConfig;
import app.listeners.HistoryLiveDataObserver;
import app.main.LiveDataObserver;
import app.network.AppUtil;
import app.network.NetworkStateHolder;
import callbacks.MultiCallback;
import androidx.core.content.ContextCompat;
import androidx.activity.result.contract.ActivityResultContracts;
import helpers.LocationPermission;
import androidx.activity.result.ActivityResultLauncher;
import recycler.ItemComparator;
import util.ToastUtil;
import androidx.fragment.app.FragmentActivity;
import wifi.WifiNetwork;

public class WifiScanFragment extends AdFragment {

    /**
     * Set in onViewCreated and used by the scan code, the adapter and the location settings check,
     * which all run after the view exists.
     */
    public FragmentActivity activity;
    public LinearLayout adContainer;
    public TextView locationButton;
    public ConstraintLayout locationLayout = null;
    public LocationRequest locationRequest;
    /**
     * Started in onViewCreated only when a connection is present; ScanCountdownTimer restarts it
     * each time it finishes, and onDestroy cancels it.
     */
    public CountDownTimer scanTimer;
    /**
     * Cleared and refilled by each scan, and shared by reference with the adapter that shows it.
     */
    public ArrayList wifiList;
    public WifiManager wifiManager;
    public TextView permissionButton;
    public ConstraintLayout permissionLayout;
    public RecyclerView wifiRecycler;
    public View rootView;
    /**
     * Holds the list's scroll state across the adapter swap made by each scan.
     */
    public Parcelable savedLayoutState;
    public boolean hasRequestedLocation = false;
    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();
    public final ActivityResultLauncher permissionLauncher;
    public final ActivityResultLauncher settingsLauncher;
    public TextView emptyText;
    public final LiveDataObserver wifiObserver;

    /**
     * The launchers are registered during construction, which meets the AndroidX rule that
     * registerForActivityResult be called before the fragment is created. The third launcher's
     * return value is not kept.
     */
    public WifiScanFragment() {
        this.wifiObserver = new LiveDataObserver(2, this);
        this.settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiCallback(11));
        this.permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(this));
        registerForActivityResult(new ActivityResultContracts.RequestPermission(), new MultiCallback(12));
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True if either the GPS provider or the network provider is enabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_wifi_list, viewGroup, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // connectivityReceiver is final and always assigned, so this test always passes; a
            // receiver that was never registered makes unregisterReceiver throw, and the catch
            // prints the trace.
            if (this.connectivityReceiver != null) {
                this.activity.unregisterReceiver(this.connectivityReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.scanTimer != null) {
            // Cancelling stops the cycle, since onFinish would otherwise start the timer again.
            this.scanTimer.cancel();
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
        if (LocationPermission.hasLocationPermission(requireActivity())) {
            AppUtil.locationPermissionLiveData.setValue(true);
        } else {
            AppUtil.locationPermissionLiveData.setValue(false);
        }
        AppUtil.pagerSwipeLiveData.setValue(true);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // If getActivity() returns null, activity keeps its earlier value.
        if (getActivity() != null) {
            this.activity = getActivity();
        }
        this.rootView = view;
        try {
            // A registration failure is ignored; onDestroy tolerates the unregistered receiver.
            this.activity.registerReceiver(this.connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (Exception unused) {
        }
        this.locationLayout = view.findViewById(R.id.wifiLocationLayout);
        this.permissionLayout = view.findViewById(R.id.permissionLayout);
        this.permissionButton = view.findViewById(R.id.wifiPermissionButton);
        this.locationButton = view.findViewById(R.id.wifiLocationButton);
        this.adContainer = view.findViewById(R.id.adContainer);
        // The ad container is hidden for premium users and when there is no network; otherwise a
        // native ad is set up.
        if (getPrefs().isPremium() || !internetController.isNetworkAvailable()) {
            this.adContainer.setVisibility(View.GONE);
        } else {
            this.adContainer.setVisibility(View.VISIBLE);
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
        // Changes in the permission state are routed to an observer bound to the view's lifecycle,
        // so it stops when the view is destroyed.
        AppUtil.locationPermissionLiveData.observe(getViewLifecycleOwner(), new HistoryLiveDataObserver(1, this));
        // Sets the initial visibility of the permission and location prompts before any click.
        updateLocationViews();
        this.permissionButton.setOnClickListener(new ActionClickListener(this, 0));
        this.locationButton.setOnClickListener(new ActionClickListener(this, 1));
        NetworkStateHolder.getInstance().getClass();
        NetworkStateHolder.liveData.observe(getViewLifecycleOwner(), this.wifiObserver);
        try {
            // Everything from here to the end of the method shares one try, so a failure part way
            // leaves the later fields null, and the scan code catches the errors that follow.
            this.wifiManager =
                    (WifiManager) this.activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            this.wifiRecycler = view.findViewById(R.id.recyclerWifi);
            this.emptyText = view.findViewById(R.id.wifiEmptyText);
            this.wifiRecycler.setLayoutManager(new LinearLayoutManager(this.activity));
            this.wifiList = new ArrayList();
            if (AdConfig.isConnected(this.activity)) {
                try {
                    // A 1800 ms interval within each 60 s cycle calls scanWifiNetworks about 33
                    // times.
                    this.scanTimer = new ScanCountdownTimer(this, 1800).start();
                } catch (Exception unused3) {
                }
                view.findViewById(R.id.noConnectionLayout).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.noConnectionLayout).setVisibility(View.VISIBLE);
                ToastUtil.show(requireActivity(), getString(R.string.no_internet));
            }
            // A high-accuracy request with a 1000 ms interval; it is stored for
            // ActionClickListener's location settings check.
            LocationRequest request = LocationRequest.create();
            request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            request.setInterval(1000L);
            this.locationRequest = request;
            LocationServices.getFusedLocationProviderClient(this.activity);
        } catch (Exception ignored) {
        }
    }

    /**
     * Checks the types from the last one back, so longer or more specific names win over shorter
     * ones they contain. "[WPA2-PSK-CCMP]" gives WPA2 rather than WPA, and "[WPA-EAP-CCMP]" gives
     * WPA-EAP. When nothing matches, the localized "open" string is returned.
     */
    public final String extractSecurity(String capabilities) {
        String[] securityTypes = {"WEP", "WPA", "WPA2", "WPA-EAP", "IEEE8021X"};
        for (int i = 4; i >= 0; i--) {
            if (capabilities.contains(securityTypes[i])) {
                return securityTypes[i];
            }
        }
        return this.activity.getResources().getString(R.string.open);
    }

    /**
     * When permission is already held, it republishes true instead of launching the request.
     */
    public final void requestLocationPermission() {
        try {
            if (LocationPermission.hasLocationPermission(requireActivity())) {
                AppUtil.locationPermissionLiveData.setValue(Boolean.TRUE);
            } else {
                this.permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Called by the scan timer. The list is cleared first, so each scan shows only the networks in
     * the latest scan results. Any exception ends the scan without an error being reported.
     */
    public final void scanWifiNetworks() {
        try {
            this.wifiList.clear();
            if (this.wifiRecycler.getLayoutManager() != null) {
                // The scroll state is saved before the adapter is replaced and restored
                // afterwards, so periodic refreshes don't jump back to the top.
                this.savedLayoutState = this.wifiRecycler.getLayoutManager().onSaveInstanceState();
            }
            try {
                // startScan only asks for a new scan; getScanResults below returns the latest
                // results the system holds.
                this.wifiManager.startScan();
            } catch (Exception ignored) {
            }
            try {
                // INVISIBLE keeps the view's space. The location hint is shown only after location
                // has been asked for.
                if (isLocationEnabled(requireActivity())) {
                    this.rootView.findViewById(R.id.locationOffText).setVisibility(View.INVISIBLE);
                } else if (this.hasRequestedLocation) {
                    this.rootView.findViewById(R.id.locationOffText).setVisibility(View.VISIBLE);
                    this.rootView.findViewById(R.id.wifiEmptyText).setVisibility(View.GONE);
                }
                // Without fine location permission the method returns here, before the list or the
                // adapter is updated.
                if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                for (ScanResult scanResult : this.wifiManager.getScanResults()) {
                    // Quotes are removed from the SSID, and the BSSID is upper-cased, before both
                    // go into the row title "ssid [BSSID]".
                    String ssid = scanResult.SSID.replace("\"", "");
                    String bssid = scanResult.BSSID.toUpperCase();
                    String security = extractSecurity(scanResult.capabilities);
                    int level = scanResult.level;
                    // Maps -100..-50 dBm linearly onto 0..100 %
                    int percent = 0;
                    // -100 dBm or below gives 0, -50 or above gives 100, and in between, -75 gives
                    // (25 × 100) / 50 = 50.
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
            // With results, the empty text is hidden and the saved scroll state is restored on the
            // new adapter. With none, an empty adapter is still set, and the empty text keeps its
            // current visibility.
            if (!this.wifiList.isEmpty()) {
                this.emptyText.setVisibility(View.GONE);
                Collections.sort(
                        this.wifiList,
                        new ItemComparator(7));
                this.wifiRecycler.setAdapter(new WifiListAdapter(this, this.wifiList));
                if (this.wifiRecycler.getLayoutManager() != null) {
                    this.wifiRecycler.getLayoutManager().onRestoreInstanceState(this.savedLayoutState);
                }
            } else {
                Collections.sort(
                        this.wifiList,
                        new ItemComparator(7));
                this.wifiRecycler.setAdapter(new WifiListAdapter(this, this.wifiList));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * With permission held, the permission prompt is hidden and the location prompt is shown only
     * while location services are off. Without permission, both prompts are shown.
     */
    public final void updateLocationViews() {
        if (LocationPermission.hasLocationPermission(requireActivity())) {
            this.permissionButton.setText(getString(R.string.allow));
            this.permissionLayout.setVisibility(View.GONE);
            if (isLocationEnabled(requireActivity())) {
                this.locationLayout.setVisibility(View.GONE);
            } else {
                this.locationLayout.setVisibility(View.VISIBLE);
            }
        } else {
            this.locationLayout.setVisibility(View.VISIBLE);
            this.permissionLayout.setVisibility(View.VISIBLE);
        }
    }
}
