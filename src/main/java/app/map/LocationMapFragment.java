/*
 * Shows a styled Google map centered on the user's location, with two panels that prompt for
 * location permission and for turning location on. onCreateView binds the panels and their click
 * listeners and watches the shared permission live data. onViewCreated builds a one-second
 * high-accuracy location request, the fused location client and the map view, then asks for the
 * map, which arrives in onMapReady. onMapReady applies a raw style resource and, with fine
 * permission, shows the my-location layer and centers on the last location. The activity,
 * locationRequest and locationClient fields are set only in onViewCreated, and the click listeners
 * and callback handlers read them from here.
 */
package app.map;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.MapView;
import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.network_dfh.ConnectivityReceiver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;




import callbacks.MultiCallback;


import androidx.core.content.ContextCompat;

import androidx.activity.result.contract.ActivityResultContracts;

import dialogs.DialogListener;

import helpers.LocationPermission;

import app.holder.MultiTypeHolder;

import com.google.android.gms.common.util.IOUtils;

import androidx.activity.result.ActivityResultLauncher;


import app.listeners.HistoryLiveDataObserver;



import app.main.BaseFragment;


import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.MapStyleOptions;

import com.google.android.gms.maps.OnMapReadyCallback;

import app.network.AppUtil;


import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.tasks.Task;
import android.content.Context;

import text.StringFormat;

import dialog.AlertBuilder;
import androidx.fragment.app.FragmentActivity;

public class LocationMapFragment extends BaseFragment implements OnMapReadyCallback {
    /**
     * Set in onViewCreated from getActivity() and null before that; the helper classes use it as
     * the context for settings checks and permission checks.
     */
    public FragmentActivity activity;
    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();
    public ConstraintLayout clSetting;
    public GoogleMap googleMap;
    public boolean mapStarted = false;
    public FusedLocationProviderClient locationClient;
    /**
     * Null until onViewCreated; LocationClickListener leaves it out of the settings check while
     * null.
     */
    public LocationRequest locationRequest;
    /**
     * The same instance is passed to requestLocationUpdates and removeLocationUpdates, since
     * removal matches by callback instance.
     */
    public final app.main.LocationCallbackHandler locationCallback = new app.main.LocationCallbackHandler(this, 1);
    public MapView mapView;
    public ConstraintLayout permissionLayout;
    public TextView permissionText;
    /**
     * Results go to LocationCallbackHandler.onActivityResult, which may launch this launcher
     * again.
     */
    public final ActivityResultLauncher permissionLauncher;
    public final ActivityResultLauncher settingsLauncher;
    public TextView settingsText;
    public View view;

    public LocationMapFragment() {
        // Registration happens in the constructor because registerForActivityResult must be called
        // before the fragment is created.
        this.settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiCallback(14));
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new LocationCallbackHandler(this));
        registerForActivityResult(new ActivityResultContracts.RequestPermission(), new MultiCallback(9));
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True when either provider is on: with GPS off and network location on, the result is
        // still true.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View root = layoutInflater.inflate(R.layout.fragment_map, viewGroup, false);
        this.clSetting = root.findViewById(R.id.locationSettingsLayout);
        this.permissionLayout = root.findViewById(R.id.permissionLayout);
        this.permissionText = root.findViewById(R.id.enablePermission);
        this.settingsText = root.findViewById(R.id.enableLocation);
        // Observing with the view lifecycle owner ties the observer to this view, so it is dropped
        // when the view is destroyed and added anew on the next onCreateView.
        AppUtil.locationPermissionLiveData.observe(getViewLifecycleOwner(), new HistoryLiveDataObserver(2, this));
        // Sets the panels' initial visibility before any live data change arrives.
        updateViews();
        this.permissionText.setOnClickListener(new LocationClickListener(this, 0));
        this.settingsText.setOnClickListener(new LocationClickListener(this, 1));
        return root;
    }

    @Override
    public final void onDestroy() {
        if (this.mapView != null) {
            // MapView needs each lifecycle event forwarded by its host; onPause and onResume below
            // do the same.
            this.mapView.onDestroy();
        }
        // The settings check's onSuccess is the only place that starts updates. They are removed on
        // pause, stop and destroy, so any updates that do run stop once the fragment pauses.
        if (this.locationCallback != null) {
            if (this.locationClient != null) {
                this.locationClient.removeLocationUpdates(this.locationCallback);
            }
        }
        super.onDestroy();
        try {
            if (this.connectivityReceiver != null) {
                // Unregistering throws when the receiver was never registered or activity is null,
                // as happens if registration in onViewCreated failed; the exception is printed and
                // destruction goes on.
                this.activity.unregisterReceiver(this.connectivityReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.mapView != null) {
            this.mapView.onPause();
        }
        if (this.locationCallback != null) {
            if (this.locationClient != null) {
                this.locationClient.removeLocationUpdates(this.locationCallback);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.mapView != null) {
            this.mapView.onResume();
        }
        // Each resume publishes fixed values to four shared AppUtil live data fields.
        AppUtil.loadingLiveData.setValue(Boolean.TRUE);
        AppUtil.actionButtonLiveData.setValue(Boolean.FALSE);
        AppUtil.placeholderLiveData.setValue(Boolean.FALSE);
        AppUtil.premiumLiveData.setValue(Boolean.TRUE);
        // locationPermissionLiveData mirrors whether location permission is held. It is also set to
        // TRUE when a permission request succeeds.
        if (LocationPermission.hasLocationPermission(requireActivity())) {
            AppUtil.locationPermissionLiveData.setValue(Boolean.TRUE);
        } else {
            AppUtil.locationPermissionLiveData.setValue(Boolean.FALSE);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (this.locationCallback != null) {
            if (this.locationClient != null) {
                this.locationClient.removeLocationUpdates(this.locationCallback);
            }
        }
    }

    @Override
    public final void onViewCreated(View rootView, Bundle bundle) {
        super.onViewCreated(rootView, bundle);
        // If getActivity() is null and activity was never set, the receiver registration fails
        // silently and the second block throws at its first use of activity, leaving the map and
        // location client unset.
        if (getActivity() != null) {
            this.activity = getActivity();
        }
        this.view = rootView;
        try {
            this.activity.registerReceiver(this.connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (Exception e) {
        }
        try {
            WifiManager wifiManager = (WifiManager) this.activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            LocationRequest request = LocationRequest.create();
            request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // Asks for an update about every 1000 ms with high accuracy priority.
            request.setInterval(1000L);
            this.locationRequest = request;
            this.locationClient = LocationServices.getFusedLocationProviderClient(this.activity);
            this.mapView = rootView.findViewById(R.id.mapView);
            // The map view reads from disk while being created
            StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
            // permitAll is in force only for onCreate; the finally block puts the previous policy
            // back even if onCreate throws.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
            try {
                this.mapView.onCreate(bundle);
            } finally {
                StrictMode.setThreadPolicy(threadPolicy);
            }
            // Off the main thread this throws, and the outer catch then skips getMapAsync, so
            // onMapReady never runs.
            Preconditions.checkMainThread("getMapAsync() must be called on the main thread");
            // The map is delivered later to onMapReady on this fragment.
            this.mapView.getMapAsync(this);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onMapReady(GoogleMap googleMapHandle) {
        this.googleMap = googleMapHandle;
        InputStream styleStream = this.activity.getResources().openRawResource(R.raw.map_style);
        MapStyleOptions mapStyle;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Copies the raw style resource with a 1024-byte buffer; the true flag closes
            // styleStream when the copy ends.
            IOUtils.copyStream(styleStream, byteArrayOutputStream, true, 1024);
            String styleJson = new String(byteArrayOutputStream.toByteArray(), "UTF-8");
            mapStyle = new MapStyleOptions(styleJson);
        } catch (IOException e) {
            // A read failure becomes an unchecked Resources.NotFoundException, which is not caught
            // here.
            throw new Resources.NotFoundException(StringFormat.concat("Failed to read resource 2131886092: ", e.toString()));
        }
        googleMapHandle.setMapStyle(mapStyle);
        // Only fine permission enables the my-location layer and the last-location fetch, even
        // though the settings check's onSuccess accepts coarse.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // setMyLocationEnabled throws SecurityException without a location permission, so it
            // is kept inside this check.
            this.googleMap.setMyLocationEnabled(true);
            try {
                // Fetches the last known location and moves the camera to it
                Task task = this.locationClient.getLastLocation();
                // The listener is registered with the activity, so it is removed when that
                // activity stops.
                task.addOnCompleteListener(requireActivity(), new LocationCallbackHandler(this));
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Without permission both panels show, whatever the location setting.
     */
    public final void updateViews() {
        // With permission the permission panel hides and the settings panel follows
        // isLocationEnabled; for example, permission held and location off shows only the settings
        // panel.
        if (LocationPermission.hasLocationPermission(requireActivity())) {
            this.permissionLayout.setVisibility(View.GONE);
            this.permissionText.setText(getString(R.string.allow));
            if (isLocationEnabled(requireActivity())) {
                this.clSetting.setVisibility(View.GONE);
            } else {
                this.clSetting.setVisibility(View.VISIBLE);
            }
        } else {
            this.clSetting.setVisibility(View.VISIBLE);
            this.permissionLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When permission is already held this publishes TRUE so observers refresh the panels instead
     * of prompting again; any exception, such as requireActivity on a detached fragment, is
     * swallowed.
     */
    public final void requestLocationPermission() {
        try {
            if (LocationPermission.hasLocationPermission(requireActivity())) {
                AppUtil.locationPermissionLiveData.setValue(Boolean.TRUE);
            } else {
                this.permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The dialog appears only for a successful result with data under request code 1.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && intent != null) {
            try {
                MultiTypeHolder builder = new MultiTypeHolder(this.activity);
                // The message is wrapped in a white font tag and rendered as styled text.
                Spanned spanned = Html.fromHtml("<font color='#FFFFFF'>" + getString(R.string.location_enabled_message) + "</font>");
                // The holder's payload is cast to AlertBuilder, whose fields are set directly
                // before createDialog builds the dialog.
                AlertBuilder alertBuilder = (AlertBuilder) builder.payload;
                alertBuilder.message = spanned;
                // With cancelable off, a back press or a touch outside does not dismiss the
                // dialog.
                alertBuilder.cancelable = false;
                DialogListener listener = new DialogListener(3, this);
                alertBuilder.positiveButtonText = alertBuilder.context.getText(R.string.continue_text);
                alertBuilder.positiveButtonListener = listener;
                // Any exception while building or showing it is swallowed, so no dialog appears.
                builder.createDialog().show();
            } catch (Exception e) {
            }
        }
    }
}
