package app.map;

import android.view.View;

import com.google.android.gms.internal.ads.cu;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import apicommon.NetCallbackA;
import apicommon.NetCallbackB;
import apicommon.NetCallbackC;
import callbacks.MultiCallback;
import exec.Executor2;
import helpers.NotificationHelper;
import locationapi.LocationApi;
import locationapi.SettingsRequest;
import locationclient.SettingsClient;
import locationclient.SpeedTestClient;
import tasks.CompleteListener;
import tasks.LifecycleTracker;
import tasks.ListenerEntry;
import tasks.Task;
import tasks.TaskExecutors;
import ui.Context2;

/**
 * Mode 0 is used by the permission button; any other mode is used by the location button.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final WifiScanFragment fragment;

    public ActionClickListener(WifiScanFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        WifiScanFragment wifiFragment = this.fragment;
        switch (mode) {
            case 0:
                // Mode 0 only asks for permission. When permission is already granted the click
                // does nothing.
                if (!NotificationHelper.hasLocationPermission(wifiFragment.T())) {
                    wifiFragment.requestLocationPermission();
                    break;
                }
                break;
            default:
                // Permission comes first. Only with permission granted and location off is a
                // settings check started.
                if (!NotificationHelper.hasLocationPermission(wifiFragment.T())) {
                    wifiFragment.requestLocationPermission();
                } else if (!WifiScanFragment.isLocationEnabled(wifiFragment.T())) {
                    ArrayList arrayList = new ArrayList();
                    LocationRequest locationRequest = wifiFragment.locationRequest;
                    // The request list stays empty if the fragment has not built its location
                    // request yet.
                    if (locationRequest != null) {
                        arrayList.add(locationRequest);
                    }
                    Context2 activity = wifiFragment.activity;
                    int apiId = LocationApi.ID;
                    NetCallbackA options = NetCallbackB.DEFAULT;
                    NetCallbackC settings = NetCallbackC.DEFAULT;
                    cu api = SpeedTestClient.API;
                    Task task = new SettingsClient(activity, activity, api, options, settings).checkSettings(new SettingsRequest(arrayList, false, false));
                    Context2 context2 = wifiFragment.activity;
                    MultiCallback completeCallback = new MultiCallback(13);
                    task.getClass();
                    Executor2 executor = TaskExecutors.MAIN;
                    // The completion listener runs on the main executor and is tracked against the
                    // activity's lifecycle. flushIfComplete follows, so a task that has already
                    // finished still reaches it.
                    ListenerEntry entry = new ListenerEntry((Executor) executor, (CompleteListener) completeCallback);
                    task.listenerQueue.add(entry);
                    LifecycleTracker.of(context2).track(entry);
                    task.flushIfComplete();
                    // A failure goes to PermissionResultCallback.onFailure, which starts
                    // resolution only for a ResolvableApiException.
                    task.addFailureListener(wifiFragment.activity, new PermissionResultCallback(wifiFragment));
                    return;
                }
                break;
        }
    }
}
