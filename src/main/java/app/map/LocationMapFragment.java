package app.map;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.location.LocationManager;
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
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.MapView;
import com.talvovan.fast.speed.test.meter.dph.network_dfh.ConnectivityReceiver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;




import callbacks.MultiCallback;


import androidx.core.content.ContextCompat;

import androidx.activity.result.contract.ActivityResultContracts;

import dialogs.DialogListener;

import helpers.NotificationHelper;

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

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import android.content.Context;

import text.StringFormat;

import dialog.AlertBuilder;
import androidx.fragment.app.FragmentActivity;

/**
 * Map screen that centres on the device location and shows panels prompting for location
 * permission and location settings.
 */
public class LocationMapFragment extends BaseFragment implements OnMapReadyCallback {
    public FragmentActivity activity;
    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();
    public ConstraintLayout clSetting;
    public GoogleMap googleMap;
    public boolean mapStarted = false;
    public FusedLocationProviderClient locationClient;
    public LocationRequest locationRequest;
    public final app.main.LocationCallbackHandler locationCallback = new app.main.LocationCallbackHandler(this, 1);
    public MapView mapView;
    public ConstraintLayout permissionLayout;
    public TextView permissionText;
    public final ActivityResultLauncher permissionLauncher;
    public final ActivityResultLauncher settingsLauncher;
    public TextView settingsText;
    public View view;

    public LocationMapFragment() {
        // Launchers must be registered before the fragment is created, so this happens in the
        // constructor. The launcher from the third registration is discarded.
        this.settingsLauncher = (ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiCallback(14));
        this.permissionLauncher = (ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.RequestPermission(), new LocationCallbackHandler(this));
        registerForActivityResult(new ActivityResultContracts.RequestPermission(), new MultiCallback(9));
    }

    /**
     * Either the GPS or the network provider counts as enabled.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService("location");
        return locationManager.isProviderEnabled("gps") || locationManager.isProviderEnabled("network");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(2131558485, viewGroup, false);
        this.clSetting = (ConstraintLayout) inflate.findViewById(2131362314);
        this.permissionLayout = (ConstraintLayout) inflate.findViewById(2131362283);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(2131362284);
        this.permissionText = (TextView) inflate.findViewById(2131361926);
        this.settingsText = (TextView) inflate.findViewById(2131361927);
        // Bound to the view lifecycle, so the observer stops with the view rather than the
        // fragment.
        AppUtil.locationPermissionLiveData.observe(getViewLifecycleOwner(), new HistoryLiveDataObserver(2, this));
        // Must run after the views above are found, since updateViews dereferences them.
        updateViews();
        this.permissionText.setOnClickListener(new LocationClickListener(this, 0));
        this.settingsText.setOnClickListener(new LocationClickListener(this, 1));
        return inflate;
    }

    @Override
    public final void onDestroy() {
        // mapView stays null if onViewCreated failed before assigning it, because its exceptions
        // are swallowed.
        MapView currentMapView = this.mapView;
        if (currentMapView != null) {
            currentMapView.onDestroy();
        }
        // onSettingsSuccess is the only place that starts updates. They are removed on pause, stop
        // and destroy, so any updates that do run stop once the fragment pauses.
        app.main.LocationCallbackHandler positionUpdaterCallback = this.locationCallback;
        if (positionUpdaterCallback != null) {
            FusedLocationProviderClient positionUpdaterClient = this.locationClient;
            if (positionUpdaterClient != null) {
                positionUpdaterClient.removeLocationUpdates(positionUpdaterCallback);
            }
        }
        // Setting mCalled satisfies the framework's check that the super lifecycle method was
        // called.
        super.onDestroy();
        try {
            ConnectivityReceiver receiver = this.connectivityReceiver;
            if (receiver != null) {
                // Unregistering a receiver that was never registered throws, for example when
                // registration in onViewCreated failed; the catch below absorbs it.
                this.activity.unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        MapView currentMapView = this.mapView;
        if (currentMapView != null) {
            currentMapView.onPause();
        }
        app.main.LocationCallbackHandler positionUpdaterCallback = this.locationCallback;
        if (positionUpdaterCallback != null) {
            FusedLocationProviderClient positionUpdaterClient = this.locationClient;
            if (positionUpdaterClient != null) {
                positionUpdaterClient.removeLocationUpdates(positionUpdaterCallback);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        MapView currentMapView = this.mapView;
        if (currentMapView != null) {
            // The resume is deferred until the map delegate exists.
            currentMapView.onResume();
        }
        MutableLiveData mutableLiveData = AppUtil.loadingLiveData;
        Boolean bool = Boolean.TRUE;
        mutableLiveData.setValue(bool);
        MutableLiveData mutableLiveData2 = AppUtil.actionButtonLiveData;
        Boolean bool2 = Boolean.FALSE;
        mutableLiveData2.setValue(bool2);
        AppUtil.placeholderLiveData.setValue(bool2);
        AppUtil.premiumLiveData.setValue(bool);
        // locationPermissionLiveData mirrors whether location permission is held. It is also set to
        // TRUE when a permission request succeeds.
        if (NotificationHelper.hasLocationPermission(requireActivity())) {
            AppUtil.locationPermissionLiveData.setValue(bool);
        } else {
            AppUtil.locationPermissionLiveData.setValue(bool2);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        app.main.LocationCallbackHandler positionUpdaterCallback = this.locationCallback;
        if (positionUpdaterCallback != null) {
            FusedLocationProviderClient positionUpdaterClient = this.locationClient;
            if (positionUpdaterClient != null) {
                positionUpdaterClient.removeLocationUpdates(positionUpdaterCallback);
            }
        }
    }

    @Override
    public final void onViewCreated(View rootView, Bundle bundle) {
        super.onViewCreated(rootView, bundle);
        // Without an attached activity the field keeps its previous value. If that is null, the
        // calls below throw into the catch.
        if (getActivity() != null) {
            this.activity = getActivity();
        }
        this.view = rootView;
        try {
            this.activity.registerReceiver(this.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        } catch (Exception e) {
        }
        // Setup runs in one try, so a failure part-way leaves locationClient or mapView null; the
        // lifecycle methods check for that.
        try {
            WifiManager wifiManager = (WifiManager) this.activity.getApplicationContext().getSystemService("wifi");
            LocationRequest request = LocationRequest.create();
            // 100 is high-accuracy priority and is validated before it is stored.
            request.setPriority(100);
            request.setInterval(1000L);
            this.locationRequest = request;
            this.locationClient = LocationServices.getFusedLocationProviderClient(this.activity);
            MapView foundMapView = (MapView) rootView.findViewById(2131362403);
            this.mapView = foundMapView;
            // The map view reads from disk while being created
            StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
            // Disk access is allowed only while the map is created. The finally block restores the
            // old policy even if creation throws.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
            try {
                foundMapView.onCreate(bundle);
            } finally {
                StrictMode.setThreadPolicy(threadPolicy);
            }
            MapView asyncMapView = this.mapView;
            // getMapAsync must run on the main thread, so this check runs before it.
            Preconditions.checkMainThread("getMapAsync() must be called on the main thread");
            // If the delegate already exists, the map is requested now; otherwise the listener is
            // queued until the delegate is created.
            asyncMapView.getMapAsync(this);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onMapReady(GoogleMap googleMapHandle) {
        this.googleMap = googleMapHandle;
        // The style JSON is read whole as UTF-8. An IOException becomes a NotFoundException that
        // names the resource id.
        InputStream openRawResource = this.activity.getResources().openRawResource(2131886092);
        MapStyleOptions mapStyleSpec;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            IOUtils.copyStream(openRawResource, byteArrayOutputStream, true, 1024);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            String styleJson = new String(byteArray, "UTF-8");
            mapStyleSpec = new MapStyleOptions(styleJson);
        } catch (IOException e) {
            throw new Resources.NotFoundException(StringFormat.concat("Failed to read resource 2131886092: ", e.toString()));
        }
            // Applies the map style through the remote map interface
            googleMapHandle.setMapStyle(mapStyleSpec);
        // Only fine permission enables the my-location layer and the last-location fetch, even
        // though onSettingsSuccess accepts coarse.
        if (ContextCompat.checkSelfPermission(requireActivity(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
            this.googleMap.setMyLocationEnabled(true);
            try {
                // Fetches the last known location and moves the camera to it
                Task task = this.locationClient.getLastLocation();
                FragmentActivity hostActivity = requireActivity();
                LocationCallbackHandler locationCallbackHandler = new LocationCallbackHandler(this);
                // Completion is delivered on the main thread because onComplete moves the map
                // camera.
                task.addOnCompleteListener(hostActivity, (OnCompleteListener) locationCallbackHandler);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 8 is GONE and 0 is VISIBLE. Without permission both panels show, whatever the location
     * setting.
     */
    public final void updateViews() {
        if (NotificationHelper.hasLocationPermission(requireActivity())) {
            this.permissionLayout.setVisibility(8);
            this.permissionText.setText(getString(2131951655));
            if (isLocationEnabled(requireActivity())) {
                this.clSetting.setVisibility(8);
            } else {
                this.clSetting.setVisibility(0);
            }
        } else {
            this.clSetting.setVisibility(0);
            this.permissionLayout.setVisibility(0);
        }
    }

    /**
     * If permission is already held, the flag is set instead of launching the request. Exceptions,
     * such as requireActivity on a detached fragment, are swallowed.
     */
    public final void requestLocationPermission() {
        try {
            if (NotificationHelper.hasLocationPermission(requireActivity())) {
                AppUtil.locationPermissionLiveData.setValue(Boolean.TRUE);
            } else {
                this.permissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is RESULT_OK. The dialog appears only for a successful result with data under request
        // code 1.
        if (requestCode == 1 && resultCode == -1 && intent != null) {
            try {
                MultiTypeHolder builder = new MultiTypeHolder(this.activity);
                // The message is wrapped in a white font tag before being parsed as HTML.
                Spanned spanned = Html.fromHtml("<font color='#FFFFFF'>" + getString(2131951747) + "</font>");
                AlertBuilder alertBuilder = (AlertBuilder) builder.payload;
                alertBuilder.message = spanned;
                // Not cancelable, so only the positive button dismisses it.
                alertBuilder.cancelable = false;
                DialogListener listener = new DialogListener(3, this);
                alertBuilder.positiveButtonText = alertBuilder.context.getText(2131951745);
                alertBuilder.positiveButtonListener = listener;
                builder.createDialog().show();
            } catch (Exception e) {
            }
        }
    }
}
