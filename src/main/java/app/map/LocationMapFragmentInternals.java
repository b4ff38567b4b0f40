/*
 * Runs the lifecycle, map and location steps of a map fragment. It forwards destroy, pause, resume
 * and create to the MapView's lifecycle holder, requests the map, sends a map style over a binder
 * call, and sets a location request to priority 100 with a 1000 ms interval. It also builds a
 * fused location client and asks it for the last location. When the holder has no delegate yet,
 * the lifecycle steps record a state number or queue work instead of forwarding. inlined6 has to
 * run before inlined10, because inlined10 reads the this.locationClient field that inlined6 sets.
 */
package app.map;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.cu;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.concurrent.Executor;

import api.ApiClient;
import api.ApiOptionsHolder;
import api.ApiSettings;
import api.EmptyApiOptions;

import apicall.RequestBuilder;

import binder.MapRemoteProxy;

import constants.Colors;

import lifecycle.LifecycleDelegate;
import lifecycle.MapLifecycleDelegate;
import app.lifecycle.RestoreTask;
import app.lifecycle.ResumeTask;

import location.LocationPriority;
import location.LocationSettings;

import locationclient.SpeedTestClient;

import mapinternal.MapRemoteInterface;

import maps.GoogleMapHandle;

import mapstyle.MapStyleSpec;

import mapview.MapAsyncController;
import mapview.MapAsyncDelegate;

import parcel.ParcelCodes;

import preconditions.Checks;

import tasks.OnCompleteListener;
import tasks.ResultListener;
import tasks.Task;
import tasks.TaskExecutors;
import tasks.Tasks;

import ui.HostActivity;

/** Library internals that R8 merged or inlined into LocationMapFragment (androidx fragment: the super lifecycle
  bodies; play-services-maps: MapView lifecycle delegation, getMapAsync, GoogleMap.setMapStyle's binder
  transaction; play-services-location: LocationRequest.setPriority/setInterval and
  LocationServices.getFusedLocationProviderClient; play-services-tasks/base: getLastLocation and
  Task.addOnCompleteListener(Activity, ...)): no app code reaches them, so they stay out of the build; the build uses
  super.onDestroy/onPause/onResume/onStop, MapView.onDestroy/onPause/onResume/onCreate/getMapAsync,
  GoogleMap.setMapStyle, LocationRequest.setPriority/setInterval,
  LocationServices.getFusedLocationProviderClient and getLastLocation().addOnCompleteListener instead. */
final class LocationMapFragmentInternals {

    // Fragment.onDestroy() (super) and MapView.onDestroy()
    void inlined1() {
            MapLifecycleDelegate mapLifecycleDelegate = currentMapView.U;
            LifecycleDelegate lifecycleDelegate = (LifecycleDelegate) mapLifecycleDelegate.delegate;
            // With a delegate present, the destroy is forwarded to it; without one, only state 1
            // is recorded, and no delegate call is made.
            if (lifecycleDelegate != null) {
                lifecycleDelegate.onDestroy();
            } else {
                mapLifecycleDelegate.setState(1);
            }
        // Setting mCalled marks that the super lifecycle body ran; androidx Fragment throws
        // SuperNotCalledException when it stays false. For destroy it is set after the map is torn
        // down.
        this.mCalled = true;
    }

    // Fragment.onPause() (super) and MapView.onPause()
    void inlined2() {
        // For pause the order is reversed: the fragment part comes first and the map pause
        // follows.
        this.mCalled = true;
            MapLifecycleDelegate mapLifecycleDelegate = currentMapView.U;
            LifecycleDelegate lifecycleDelegate = (LifecycleDelegate) mapLifecycleDelegate.delegate;
            // Forwarded when the delegate exists; otherwise state 5 is recorded.
            if (lifecycleDelegate != null) {
                lifecycleDelegate.onPause();
            } else {
                mapLifecycleDelegate.setState(5);
            }
    }

    // Fragment.onResume() (super) and MapView.onResume()
    void inlined3() {
        this.mCalled = true;
            MapLifecycleDelegate mapLifecycleDelegate = currentMapView.U;
            // Unlike pause and destroy, there is no null check here: the resume is handed to
            // runWhenReady with a null bundle and a ResumeTask for the same holder.
            mapLifecycleDelegate.runWhenReady((Bundle) null, new ResumeTask(mapLifecycleDelegate, 1));
    }

    // Fragment.onStop() (super)
    void inlined4() {
        // Stop only marks the super call; nothing is forwarded to the map.
        this.mCalled = true;
    }

    // LocationRequest.setPriority(100), LocationRequest.setInterval(1000L)
    void inlined5() {
            // The order is fixed: priority 100 is validated, then stored, then q() runs, and only
            // then is the 1000 ms interval written.
            LocationPriority.validate(100);
            request.U = 100;
            request.q();
            request.W = 1000L;
    }

    // LocationServices.getFusedLocationProviderClient(activity)
    void inlined6() {
            HostActivity context = this.activity;
            int apiVersion = LocationSettings.apiVersion;
            EmptyApiOptions apiOptions = ApiOptionsHolder.NONE;
            ApiSettings apiSettings = ApiSettings.DEFAULT;
            cu locationApi = SpeedTestClient.API;
            // The activity fills both context arguments, and the client is kept in locationClient
            // for the getLastLocation call in inlined10.
            this.locationClient = new SpeedTestClient(context, context, locationApi, apiOptions, apiSettings);
    }

    // MapView.onCreate(bundle)
    void inlined7() {
            MapLifecycleDelegate mapLifecycleDelegate = foundMapView.U;
                // The same saved bundle goes both to runWhenReady and to the RestoreTask, so the
                // restore works from that state.
                mapLifecycleDelegate.runWhenReady(bundle, new RestoreTask(mapLifecycleDelegate, bundle));
                // No delegate after creation means the map could not be created, so the Play
                // services unavailable placeholder is shown instead.
                if (mapLifecycleDelegate.delegate == null) {
                    MapLifecycleDelegate.showPlayServicesUnavailable(foundMapView);
                }
    }

    // MapView.getMapAsync(this)
    void inlined8() {
            // This has to run on the main thread; otherwise checkMainThread fails with this
            // message.
            Checks.checkMainThread("getMapAsync() must be called on the main thread");
            MapAsyncController mapAsyncController = asyncMapView.U;
            LifecycleDelegate lifecycleDelegate = (LifecycleDelegate) mapAsyncController.delegate;
            // With a delegate, the request goes straight to it; otherwise this fragment is added
            // to callbacks and nothing is requested now.
            if (lifecycleDelegate != null) {
                ((MapAsyncDelegate) lifecycleDelegate).getMapAsync(this);
            } else {
                mapAsyncController.callbacks.add(this);
            }
    }

    // GoogleMap.setMapStyle(mapStyleSpec)
    void inlined9(GoogleMapHandle googleMapHandle, MapStyleSpec mapStyleSpec) {
        // Everything from obtaining the parcel to reading the reply sits inside the try, so a
        // RemoteException from any of these steps becomes the unchecked RuntimeRemoteException.
        try {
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
    }

    // FusedLocationProviderClient.getLastLocation(), Task.addOnCompleteListener(hostActivity, listener)
    void inlined10() {
                // locationClient is set by inlined6, which has to run before this.
                ApiClient apiClient = this.locationClient;
                RequestBuilder requestBuilder = new RequestBuilder(1);
                requestBuilder.autoResolve = true;
                requestBuilder.features = Colors.FEATURES;
                requestBuilder.methodKey = 2414;
                Task task = apiClient.doCall(0, requestBuilder.build());
                // locationCallbackHandler is cast to OnCompleteListener and is run through the
                // main-thread executor once the task completes.
                ResultListener resultListener = new ResultListener((Executor) TaskExecutors.MAIN_THREAD, (OnCompleteListener) locationCallbackHandler);
                task.listenerQueue.enqueue(resultListener);
                Tasks.forActivity(hostActivity).track(resultListener);
                // Runs after enqueue and track, so a last-location task that has already completed
                // still reaches the listener.
                task.notifyIfComplete();
    }
}
