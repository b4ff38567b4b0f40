/*
 * Checks the device location settings for the activity held by wifiFragment and delivers the
 * outcome to completeCallback. inlined1 produces the Task from a SettingsClient built on that
 * activity, and inlined2 attaches the callback to that same Task, so inlined1 has to run first.
 * The callback runs on TaskExecutors.MAIN, and its entry is tracked against the activity's
 * lifecycle through LifecycleTracker.
 */
package app.map;

import com.google.android.gms.internal.ads.cu;

import java.util.concurrent.Executor;

import apicommon.NetCallbackA;
import apicommon.NetCallbackB;
import apicommon.NetCallbackC;

import exec.Executor2;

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

/** Library internals that R8 inlined into ActionClickListener (play-services-location:
  LocationServices.getSettingsClient, SettingsClient.checkLocationSettings and LocationSettingsRequest.Builder;
  play-services-tasks: Task.addOnCompleteListener(Activity, ...)): no app code reaches them, so they stay out of the
  build; the build uses LocationServices.getSettingsClient(activity).checkLocationSettings(...) and
  task.addOnCompleteListener(activity, completeCallback) instead. */
final class ActionClickListenerInternals {

    // LocationServices.getSettingsClient(activity).checkLocationSettings(request)
    void inlined1() {
                    Context2 activity = wifiFragment.activity;
                    int apiId = LocationApi.ID;
                    NetCallbackA options = NetCallbackB.DEFAULT;
                    NetCallbackC settings = NetCallbackC.DEFAULT;
                    cu api = SpeedTestClient.API;
                    // The activity fills both context arguments of the client, next to the default
                    // options and settings; the request carries arrayList with both flags false.
                    Task task = new SettingsClient(activity, activity, api, options, settings).checkSettings(new SettingsRequest(arrayList, false, false));
    }

    // Task.addOnCompleteListener(activity, completeCallback)
    void inlined2() {
                    Context2 context2 = wifiFragment.activity;
                    Executor2 executor = TaskExecutors.MAIN;
                    ListenerEntry entry = new ListenerEntry((Executor) executor, (CompleteListener) completeCallback);
                    task.listenerQueue.add(entry);
                    LifecycleTracker.of(context2).track(entry);
                    // Called only after the entry is queued, so a task that has already completed
                    // still delivers its result to completeCallback.
                    task.flushIfComplete();
    }
}
