package app.main;

import android.content.Intent;
import android.location.Geocoder;
import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

import app.map.LocationMapFragment;
import app.network.AppUtil;
import util.ToastUtil;

import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.talvovan.fast.speed.test.meter.dph.constant_utils_dfh.FindAddressService;

import java.util.List;

import u2.B_2;

/**
 * Location callback for two owners. Kind 0 expects a SpeedTestFragment and other values a
 * LocationMapFragment; a mismatched owner fails the cast.
 */
public final class LocationCallbackHandler {
   public final int kind;
   public final BaseFragment owner;

   public LocationCallbackHandler(BaseFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   public final void onLocationResult(LocationResult result) {
    BaseFragment target = this.owner;
    switch (this.kind) {
        case 0: {
            // Only the newest fix, the last in the list, is used; an empty result or a null fix
            // does nothing.
            List<Location> locations = result.U;

            if (locations.size() > 0) {
                Location location = locations.get(locations.size() - 1);

                if (location != null) {
                    SpeedTestFragment fragment = (SpeedTestFragment) target;

                    // Any exception while starting the address lookup is swallowed.
                    try {
                        // Without a geocoder, a toast is shown and no address service is started.
                        if (!Geocoder.isPresent()) {
                            ToastUtil.showToast(
                                    fragment.T(),
                                    fragment.r(2131951647)
                            );
                        } else if (!fragment.resultSaved) {
                            // Set before the service starts, so later fixes never start the
                            // address lookup a second time.
                            fragment.resultSaved = true;

                            i.h_2 hostActivity = fragment.hostActivity;

                            Intent intent = new Intent(
                                    hostActivity,
                                    FindAddressService.class
                            );

                            // The service reports back through networkHandler under the RECEIVER
                            // key, and the fix travels under LOCATION_DATA_EXTRA.
                            intent.putExtra(
                                    "com.talvovan.fast.speed.test.meter.dph.locationaddress.RECEIVER",
                                    fragment.networkHandler
                            );

                            intent.putExtra(
                                    "com.talvovan.fast.speed.test.meter.dph.locationaddress.LOCATION_DATA_EXTRA",
                                    location
                            );

                            fragment.hostActivity.startService(intent);
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
            break;
        }

        default: {
            List<Location> locations = result.U;

            if (locations.size() > 0) {
                Location location = locations.get(locations.size() - 1);

                if (location != null) {
                    LocationMapFragment mapFragment = (LocationMapFragment) target;

                    // mapStarted is set after the first fix whether or not googleMap existed, so
                    // the marker, camera move and circle are added at most once.
                    if (!mapFragment.mapStarted) {
                        if (mapFragment.googleMap != null) {
                            View mapView = mapFragment.mapView;
                            if (mapView != null) {
                                mapView.invalidate();
                            }

                            E2.e_2 markerMap = mapFragment.googleMap;
                            Q2.e_2 markerOptions = new Q2.e_2();
                            L4.c_2 markerIcon;
                            try {
                                // Keeps the RemoteException handler valid for the remote calls below
                                if (false) {
                                    throw (RemoteException) null;
                                }
                                K2.g_2 iconFactory = I3.b_2.a;
                                B_2.k("IBitmapDescriptorFactory is not initialized", iconFactory);
                                F2.a_2 iconProxy = (K2.e_2) iconFactory;
                                Parcel data = iconProxy.I2();
                                data.writeFloat(180.0F);
                                Parcel reply = iconProxy.U(data, 5);
                                B2.b_2 iconWrapper = B2.d_2.o3(reply.readStrongBinder());
                                reply.recycle();
                                markerIcon = new L4.c_2(iconWrapper);
                            } catch (RemoteException e) {
                                // RemoteException is rethrown unchecked, so a failing remote call
                                // ends the handler before mapStarted is set.
                                throw new RuntimeRemoteException(e);
                            }
                            markerOptions.X = markerIcon;
                            // The marker title is the current network name followed by a string
                            // resource.
                            markerOptions.V = AppUtil.networkName + mapFragment.activity3.getString(2131951723);
                            double latitude = location.getLatitude();
                            double longitude = location.getLongitude();
                            markerOptions.U = new LatLng(latitude, longitude);
                            Q2.d_2 marker = markerMap.e(markerOptions);

                            double cameraLatitude = location.getLatitude();
                            double cameraLongitude = location.getLongitude();
                            LatLng cameraTarget = new LatLng(cameraLatitude, cameraLongitude);
                            // The camera targets the same fix at zoom 17, tilt 0 and bearing 90.
                            CameraPosition cameraPosition = new CameraPosition(cameraTarget, 17.0F, 0.0F, 90.0F);

                            E2.e_2 cameraMap = mapFragment.googleMap;
                            B2.b_2 cameraUpdate;
                            try {
                                if (false) {
                                    throw (RemoteException) null;
                                }
                                F2.a_2 cameraFactory = android.support.v4.media.session.a_2.b;
                                B_2.k("CameraUpdateFactory is not initialized", cameraFactory);
                                Parcel data = cameraFactory.I2();
                                K2.d_2.a(data, cameraPosition);
                                Parcel reply = cameraFactory.U(data, 7);
                                B2.b_2 updateWrapper = B2.d_2.o3(reply.readStrongBinder());
                                reply.recycle();
                                B_2.j(updateWrapper);
                                cameraUpdate = (B2.b_2) updateWrapper;
                            } catch (RemoteException e) {
                                throw new RuntimeRemoteException(e);
                            }
                            try {
                                if (false) {
                                    throw (RemoteException) null;
                                }
                                // The camera update built above is sent to the map delegate.
                                F2.a_2 mapDelegate = (P2.g_2) cameraMap.V;
                                Parcel data = mapDelegate.I2();
                                K2.d_2.b(data, cameraUpdate);
                                mapDelegate.o3(data, 5);
                            } catch (RemoteException e) {
                                throw new RuntimeRemoteException(e);
                            }

                            if (marker != null) {
                                try {
                                    if (false) {
                                        throw (RemoteException) null;
                                    }
                                    F2.a_2 markerDelegate = (K2.a_2) marker.a;
                                    markerDelegate.o3(markerDelegate.I2(), 11);
                                } catch (RemoteException e) {
                                    throw new RuntimeRemoteException(e);
                                }
                            }

                            E2.e_2 circleMap = mapFragment.googleMap;
                            Q2.b_2 circleOptions = new Q2.b_2();
                            K2.j circle = null;
                            // The options start from fixed values; the centre is then set to this
                            // fix, and the colors come from resources.
                            circleOptions.U = null;
                            circleOptions.V = 0.0;
                            circleOptions.W = 10.0F;
                            circleOptions.X = -16777216;
                            circleOptions.Y = 0;
                            circleOptions.Z = 0.0F;
                            circleOptions.a0 = true;
                            circleOptions.b0 = false;
                            circleOptions.c0 = null;
                            double circleLatitude = location.getLatitude();
                            double circleLongitude = location.getLongitude();
                            circleOptions.U = new LatLng(circleLatitude, circleLongitude);
                            circleOptions.V = 50.0;
                            circleOptions.W = 1.0F;
                            circleOptions.X = I.h_2.c(mapFragment.activity3, 2131099801);
                            circleOptions.Y = I.h_2.c(mapFragment.activity3, 2131100522);
                            try {
                                if (false) {
                                    throw (RemoteException) null;
                                }
                                F2.a_2 mapDelegate = (P2.g_2) circleMap.V;
                                Parcel data = mapDelegate.I2();
                                K2.d_2.a(data, circleOptions);
                                Parcel reply = mapDelegate.U(data, 35);
                                IBinder binder = reply.readStrongBinder();
                                int stubMarker = K2.i_2.V;
                                // A null binder leaves circle null. A local implementation is used
                                // directly; otherwise a proxy wraps the binder.
                                if (binder != null) {
                                    IInterface localInterface = binder.queryLocalInterface(
                                            "com.google.android.gms.maps.model.internal.ICircleDelegate");
                                    circle = localInterface instanceof K2.j ? (K2.j) localInterface
                                            : new K2.h_2(binder,
                                            "com.google.android.gms.maps.model.internal.ICircleDelegate", 3);
                                }
                                reply.recycle();
                                B_2.j(circle);
                            } catch (RemoteException e) {
                                throw new RuntimeRemoteException(e);
                            }
                        }

                        mapFragment.mapStarted = true;
                    }
                }
            }
            break;
        }
    }
}
}
