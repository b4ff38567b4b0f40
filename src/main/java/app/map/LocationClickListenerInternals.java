/*
 * Checks the location settings for the fragment's activity and hands a successful result to
 * locationCallbackHandler. inlined1 builds a LocationSettingsClient from the activity,
 * SpeedTestClient.API, no options and the default settings, then asks it to check a
 * LocationSettingsRequest built over arrayList. inlined2 attaches the handler to the Task that
 * inlined1 returns, so the two run in that order. The handler is wrapped in a ResultListener that
 * runs on the main-thread executor, and Tasks.forActivity ties that listener to the host activity.
 */
package app.map;

import com.google.android.gms.internal.ads.cu;

import api.ApiOptionsHolder;
import api.ApiSettings;
import api.EmptyApiOptions;

import executors.MainThreadExecutor;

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

import java.util.concurrent.Executor;

/** Library internals that R8 inlined into LocationClickListener (play-services-location:
  LocationServices.getSettingsClient, SettingsClient.checkLocationSettings and LocationSettingsRequest.Builder;
  play-services-tasks: Task.addOnSuccessListener(Activity, ...)): no app code reaches them, so they stay out of the
  build; the build uses LocationServices.getSettingsClient(fragment.activity).checkLocationSettings(...) and
  task.addOnSuccessListener(fragment.activity, locationCallbackHandler) instead. */
final class LocationClickListenerInternals {

    // LocationServices.getSettingsClient(activity).checkLocationSettings(request)
    void inlined1() {
                    HostActivity context = fragment.activity;
                    int apiVersion = LocationSettings.apiVersion;
                    EmptyApiOptions apiOptions = ApiOptionsHolder.NONE;
                    ApiSettings apiSettings = ApiSettings.DEFAULT;
                    cu locationApi = SpeedTestClient.API;
                    // The activity is passed as both context arguments of the client.
                    LocationSettingsClient settingsClient = new LocationSettingsClient(context, context, locationApi, apiOptions, apiSettings);
                    // arrayList is passed as it stands, with both request flags false.
                    Task task = settingsClient.checkLocationSettings(new LocationSettingsRequest(arrayList, false, false));
    }

    // Task.addOnSuccessListener(activity, locationCallbackHandler)
    void inlined2() {
                    HostActivity hostActivity = fragment.activity;
                    MainThreadExecutor executor = TaskExecutors.MAIN_THREAD;
                    // The handler is cast to ValueListener, the type that ResultListener wraps, so
                    // the handler has to be a ValueListener or the cast throws.
                    ResultListener resultListener = new ResultListener((Executor) executor, (ValueListener) locationCallbackHandler);
                    // The listener is queued before notifyIfComplete, so a task that has already
                    // finished still reaches it.
                    task.listenerQueue.enqueue(resultListener);
                    Tasks.forActivity(hostActivity).track(resultListener);
                    task.notifyIfComplete();
    }
}
