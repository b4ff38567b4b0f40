package app.map;

import android.view.View;

import com.google.android.gms.internal.ads.cu;
import com.google.android.gms.location.LocationRequest;

import api.ApiOptionsHolder;
import api.ApiSettings;
import api.EmptyApiOptions;

import executors.MainThreadExecutor;

import helpers.NotificationHelper;

import location.LocationSettings;
import location.LocationSettingsRequest;

import locationclient.LocationSettingsClient;
import locationclient.SpeedTestClient;

import tasks.ResultListener;
import tasks.Task;
import tasks.TaskExecutors;
import tasks.Tasks;
import tasks.ValueListener;

import ui.HostActivity;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * Shared click handler for the fragment's two buttons; the fragment binds mode 0 to the permission
 * text and mode 1 to the settings text.
 */
public final class LocationClickListener implements View.OnClickListener {
    public final int mode;
    public final LocationMapFragment owner;

    public LocationClickListener(LocationMapFragment fragment, int mode) {
        this.mode = mode;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        LocationMapFragment fragment = owner;
        // Mode 0 asks for permission only when it is missing, and otherwise does nothing; any
        // other mode also goes on to check location settings.
        switch (mode) {
            case 0:
                if (!NotificationHelper.hasLocationPermission(fragment.requireActivity())) {
                    fragment.requestLocationPermission();
                    return;
                }
                return;
            default:
                if (!NotificationHelper.hasLocationPermission(fragment.requireActivity())) {
                    fragment.requestLocationPermission();
                    return;
                } else if (!LocationMapFragment.isLocationEnabled(fragment.requireActivity())) {
                    // Ask the system to check the location settings for the current request
                    ArrayList arrayList = new ArrayList();
                    // The request exists only if onViewCreated got far enough to build it;
                    // otherwise the settings check runs with an empty list.
                    LocationRequest positionUpdaterRequest = fragment.locationRequest;
                    if (positionUpdaterRequest != null) {
                        arrayList.add(positionUpdaterRequest);
                    }
                    HostActivity context = fragment.activity;
                    int apiVersion = LocationSettings.apiVersion;
                    EmptyApiOptions apiOptions = ApiOptionsHolder.NONE;
                    ApiSettings apiSettings = ApiSettings.DEFAULT;
                    cu locationApi = SpeedTestClient.API;
                    LocationSettingsClient settingsClient = new LocationSettingsClient(context, context, locationApi, apiOptions, apiSettings);
                    Task task = settingsClient.checkLocationSettings(new LocationSettingsRequest(arrayList, false, false));
                    HostActivity hostActivity = fragment.activity;
                    LocationCallbackHandler locationCallbackHandler = new LocationCallbackHandler(fragment);
                    MainThreadExecutor executor = TaskExecutors.MAIN_THREAD;
                    ResultListener resultListener = new ResultListener((Executor) executor, (ValueListener) locationCallbackHandler);
                    // The listener is queued before notifyIfComplete, so a task that has already
                    // finished still reaches it.
                    task.listenerQueue.enqueue(resultListener);
                    Tasks.forActivity(hostActivity).track(resultListener);
                    task.notifyIfComplete();
                    // Failures go to a separate handler, which tries to resolve a
                    // ResolvableApiException against the activity.
                    task.addOnFailureListener(fragment.activity, new LocationCallbackHandler(fragment));
                    return;
                } else {
                    return;
                }
        }
    }
}
