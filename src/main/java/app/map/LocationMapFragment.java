package app.map;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.z_2;

import com.google.android.gms.internal.ads.cu;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.talvovan.fast.speed.test.meter.dph.network_dfh.ConnectivityReceiver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

import api.ApiClient;
import api.ApiOptionsHolder;
import api.ApiSettings;
import api.EmptyApiOptions;

import apicall.RequestBuilder;

import binder.MapRemoteProxy;

import callbacks.SettingsResultCallback;

import constants.Colors;

import content.ContextCompat;

import contracts.ActivityResultContract;

import dialogs.DialogListener;

import helpers.NotificationHelper;

import app.holder.MultiTypeHolder;

import io.StreamUtil;

import launchers.ActivityResultLauncher;

import lifecycle.LifecycleDelegate;
import lifecycle.MapLifecycleDelegate;
import app.lifecycle.RestoreTask;
import app.lifecycle.ResumeTask;

import app.listeners.HistoryLiveDataObserver;

import location.LocationPriority;
import location.LocationSettings;

import locationclient.SpeedTestClient;

import app.main.BaseFragment;
import main.LocationUpdateCallback;

import mapinternal.MapRemoteInterface;

import maps.GoogleMapHandle;

import mapstyle.MapStyleSpec;

import mapview.MapAsyncController;
import mapview.MapAsyncDelegate;
import mapview.MapReadyListener;

import app.network.AppUtil;

import parcel.ParcelCodes;

import preconditions.Checks;

import tasks.OnCompleteListener;
import tasks.ResultListener;
import tasks.Task;
import tasks.TaskExecutors;
import tasks.Tasks;

import text.StringFormat;

import ui.AlertBuilder;
import ui.HostActivity;

/**
 * Map screen that centres on the device location and shows panels prompting for location
 * permission and location settings.
 */
public class LocationMapFragment extends BaseFragment implements MapReadyListener {
    public HostActivity activity;
    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();
    public ConstraintLayout clSetting;
    public GoogleMapHandle googleMap;
    public boolean isMapStarted = false;
    public SpeedTestClient locationClient;
    public LocationRequest locationRequest;
    public final LocationUpdateCallback locationCallback = new LocationUpdateCallback(this, 1);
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
        this.settingsLauncher = (ActivityResultLauncher) registerForActivityResult(new ActivityResultContract(2), new SettingsResultCallback(14));
        this.permissionLauncher = (ActivityResultLauncher) registerForActivityResult(new ActivityResultContract(1), new LocationCallbackHandler(this));
        registerForActivityResult(new ActivityResultContract(1), new com.google.gson.internal.f_2(9));
    }

    /**
     * Either the GPS or the network provider counts as enabled.
     */
    public static boolean isLocationEnabled(HostActivity context) {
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
        AppUtil.offlineLiveData.d(getViewLifecycleOwner(), new HistoryLiveDataObserver(2, this));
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
            MapLifecycleDelegate mapLifecycleDelegate = currentMapView.U;
            LifecycleDelegate lifecycleDelegate = (LifecycleDelegate) mapLifecycleDelegate.delegate;
            if (lifecycleDelegate != null) {
                lifecycleDelegate.onDestroy();
            } else {
                mapLifecycleDelegate.setState(1);
            }
        }
        // onSettingsSuccess is the only place that starts updates. They are removed on pause, stop
        // and destroy, so any updates that do run stop once the fragment pauses.
        LocationUpdateCallback positionUpdaterCallback = this.locationCallback;
        if (positionUpdaterCallback != null) {
            SpeedTestClient positionUpdaterClient = this.locationClient;
            if (positionUpdaterClient != null) {
                positionUpdaterClient.removeLocationUpdates(positionUpdaterCallback);
            }
        }
        // Setting mCalled satisfies the framework's check that the super lifecycle method was
        // called.
        this.mCalled = true;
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
        this.mCalled = true;
        MapView currentMapView = this.mapView;
        if (currentMapView != null) {
            MapLifecycleDelegate mapLifecycleDelegate = currentMapView.U;
            LifecycleDelegate lifecycleDelegate = (LifecycleDelegate) mapLifecycleDelegate.delegate;
            if (lifecycleDelegate != null) {
                lifecycleDelegate.onPause();
            } else {
                mapLifecycleDelegate.setState(5);
            }
        }
        LocationUpdateCallback positionUpdaterCallback = this.locationCallback;
        if (positionUpdaterCallback != null) {
            SpeedTestClient positionUpdaterClient = this.locationClient;
            if (positionUpdaterClient != null) {
                positionUpdaterClient.removeLocationUpdates(positionUpdaterCallback);
            }
        }
    }

    @Override
    public final void onResume() {
        this.mCalled = true;
        MapView currentMapView = this.mapView;
        if (currentMapView != null) {
            MapLifecycleDelegate mapLifecycleDelegate = currentMapView.U;
            // The resume is deferred until the map delegate exists.
            mapLifecycleDelegate.runWhenReady((Bundle) null, new ResumeTask(mapLifecycleDelegate, 1));
        }
        z_2 mutableLiveData = AppUtil.loadingLiveData;
        Boolean bool = Boolean.TRUE;
        mutableLiveData.f(bool);
        z_2 mutableLiveData2 = AppUtil.syncLiveData;
        Boolean bool2 = Boolean.FALSE;
        mutableLiveData2.f(bool2);
        AppUtil.errorLiveData.f(bool2);
        AppUtil.premiumLiveData.f(bool);
        // offlineLiveData mirrors whether location permission is held. It is also set to TRUE when
        // a permission request succeeds.
        if (NotificationHelper.hasLocationPermission(requireActivity())) {
            AppUtil.offlineLiveData.f(bool);
        } else {
            AppUtil.offlineLiveData.f(bool2);
        }
    }

    @Override
    public final void onStop() {
        this.mCalled = true;
        LocationUpdateCallback positionUpdaterCallback = this.locationCallback;
        if (positionUpdaterCallback != null) {
            SpeedTestClient positionUpdaterClient = this.locationClient;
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
            LocationRequest request = LocationRequest.j();
            // 100 is high-accuracy priority and is validated before it is stored.
            LocationPriority.validate(100);
            request.U = 100;
            request.q();
            request.W = 1000L;
            this.locationRequest = request;
            HostActivity context = this.activity;
            int apiVersion = LocationSettings.apiVersion;
            EmptyApiOptions apiOptions = ApiOptionsHolder.NONE;
            ApiSettings apiSettings = ApiSettings.DEFAULT;
            cu locationApi = SpeedTestClient.API;
            this.locationClient = new SpeedTestClient(context, context, locationApi, apiOptions, apiSettings);
            MapView foundMapView = (MapView) rootView.findViewById(2131362403);
            this.mapView = foundMapView;
            MapLifecycleDelegate mapLifecycleDelegate = foundMapView.U;
            // The map view reads from disk while being created
            StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
            // Disk access is allowed only while the map is created. The finally block restores the
            // old policy even if creation throws.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
            try {
                mapLifecycleDelegate.runWhenReady(bundle, new RestoreTask(mapLifecycleDelegate, bundle));
                // No delegate after creation means the map could not be created, so the Play
                // services unavailable placeholder is shown instead.
                if (mapLifecycleDelegate.delegate == null) {
                    MapLifecycleDelegate.showPlayServicesUnavailable(foundMapView);
                }
            } finally {
                StrictMode.setThreadPolicy(threadPolicy);
            }
            MapView asyncMapView = this.mapView;
            // getMapAsync must run on the main thread, so this check runs before it.
            Checks.checkMainThread("getMapAsync() must be called on the main thread");
            MapAsyncController mapAsyncController = asyncMapView.U;
            LifecycleDelegate lifecycleDelegate = (LifecycleDelegate) mapAsyncController.delegate;
            // If the delegate already exists, the map is requested now; otherwise the listener is
            // queued until the delegate is created.
            if (lifecycleDelegate != null) {
                ((MapAsyncDelegate) lifecycleDelegate).getMapAsync(this);
            } else {
                mapAsyncController.callbacks.add(this);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onMapReady(GoogleMapHandle googleMapHandle) {
        this.googleMap = googleMapHandle;
        // The style JSON is read whole as UTF-8. An IOException becomes a NotFoundException that
        // names the resource id.
        InputStream openRawResource = this.activity.getResources().openRawResource(2131886092);
        MapStyleSpec mapStyleSpec;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            StreamUtil.copy(openRawResource, byteArrayOutputStream, true);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            String styleJson = new String(byteArray, "UTF-8");
            mapStyleSpec = new MapStyleSpec(styleJson);
        } catch (IOException e) {
            throw new Resources.NotFoundException(StringFormat.concat("Failed to read resource 2131886092: ", e.toString()));
        }
        try {
            // Applies the map style through the remote map interface
            MapRemoteProxy mapRemoteProxy = (MapRemoteInterface) googleMapHandle.delegate;
            Parcel data = mapRemoteProxy.obtainParcel();
            ParcelCodes.writeParcelable(data, mapStyleSpec);
            // The reply is read and recycled. A RemoteException is rethrown unchecked, which ends
            // onMapReady before the location steps.
            Parcel reply = mapRemoteProxy.transact(data, 91);
            reply.readInt();
            reply.recycle();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        // Only fine permission enables the my-location layer and the last-location fetch, even
        // though onSettingsSuccess accepts coarse.
        if (ContextCompat.checkSelfPermission(requireActivity(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
            this.googleMap.enableMyLocation();
            try {
                // Fetches the last known location and moves the camera to it
                ApiClient apiClient = this.locationClient;
                RequestBuilder requestBuilder = new RequestBuilder(1);
                requestBuilder.autoResolve = true;
                requestBuilder.features = Colors.FEATURES;
                requestBuilder.methodKey = 2414;
                Task task = apiClient.doCall(0, requestBuilder.build());
                HostActivity hostActivity = requireActivity();
                LocationCallbackHandler locationCallbackHandler = new LocationCallbackHandler(this);
                // Completion is delivered on the main thread because onComplete moves the map
                // camera.
                ResultListener resultListener = new ResultListener((Executor) TaskExecutors.MAIN_THREAD, (OnCompleteListener) locationCallbackHandler);
                task.listenerQueue.enqueue(resultListener);
                Tasks.forActivity(hostActivity).track(resultListener);
                task.notifyIfComplete();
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
                AppUtil.offlineLiveData.f(Boolean.TRUE);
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
