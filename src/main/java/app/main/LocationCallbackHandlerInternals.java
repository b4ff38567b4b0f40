/*
 * Performs the map work for a location fix through raw binder transactions. It fetches a default
 * marker icon at hue 180, fills marker options with that icon, a title and the fix's position, and
 * adds the marker. It builds a camera update from a camera position and moves the map, shows a
 * marker's info window, and adds a 50 m circle around a fix. Each remote call writes its arguments
 * into a Parcel, sends it under a fixed transaction code, reads any returned binder and recycles
 * the reply. A RemoteException is always rethrown as the unchecked RuntimeRemoteException.
 */
package app.main;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import u2.B_2;

/** Library internals that R8 merged or inlined into LocationCallbackHandler (play-services-maps: the raw
  binder/Parcel transactions of BitmapDescriptorFactory, CameraUpdateFactory, GoogleMap, Marker, and the
  MarkerOptions/CircleOptions setters): no app code reaches them, so they stay out of the build; the build uses
  BitmapDescriptorFactory.defaultMarker(180f), MarkerOptions.icon/title/position with GoogleMap.addMarker,
  CameraUpdateFactory.newCameraPosition with GoogleMap.moveCamera, Marker.showInfoWindow, and
  CircleOptions.center/radius/strokeWidth/strokeColor/fillColor with GoogleMap.addCircle instead. */
final class LocationCallbackHandlerInternals {

    // BitmapDescriptorFactory.defaultMarker(180f), MarkerOptions.icon/title/position, GoogleMap.addMarker
    void inlined1() {
                            // Each block reads mapFragment.googleMap itself, so it works on
                            // whatever map the fragment holds at that moment.
                            E2.e_2 markerMap = mapFragment.googleMap;
                            Q2.e_2 markerOptions = new Q2.e_2();
                            L4.c_2 markerIcon;
                            try {
                                // Keeps the RemoteException handler valid for the remote calls below
                                if (false) {
                                    throw (RemoteException) null;
                                }
                                // The icon factory comes from a shared static and is checked with
                                // the message shown before use, so the maps library must already
                                // be initialized when this runs.
                                K2.g_2 iconFactory = I3.b_2.a;
                                B_2.k("IBitmapDescriptorFactory is not initialized", iconFactory);
                                F2.a_2 iconProxy = (K2.e_2) iconFactory;
                                Parcel data = iconProxy.I2();
                                // The hue 180 is the only argument written into the request
                                // parcel.
                                data.writeFloat(180.0F);
                                // Transaction 5 on the factory returns a binder, which is wrapped
                                // as the icon descriptor.
                                Parcel reply = iconProxy.U(data, 5);
                                B2.b_2 iconWrapper = B2.d_2.o3(reply.readStrongBinder());
                                // The reply is recycled only after readStrongBinder, because a
                                // recycled Parcel can no longer be read.
                                reply.recycle();
                                markerIcon = new L4.c_2(iconWrapper);
                            } catch (RemoteException e) {
                                // RemoteException is rethrown unchecked, so a failing remote call
                                // ends the handler before mapStarted is set.
                                throw new RuntimeRemoteException(e);
                            }
                            // Fields X, V and U take the icon, the title and the position. The
                            // title is a string resource appended directly to AppUtil.networkName,
                            // so a null networkName puts the text null at its start.
                            markerOptions.X = markerIcon;
                            markerOptions.V = AppUtil.networkName + mapFragment.activity3.getString(2131951723);
                            markerOptions.U = new LatLng(latitude, longitude);
                            Q2.d_2 marker = markerMap.e(markerOptions);
    }

    // CameraUpdateFactory.newCameraPosition(cameraPosition), GoogleMap.moveCamera
    void inlined2() {
                            E2.e_2 cameraMap = mapFragment.googleMap;
                            B2.b_2 cameraUpdate;
                            try {
                                if (false) {
                                    throw (RemoteException) null;
                                }
                                // The camera factory is likewise read from a shared static and
                                // checked with its own message before any transaction.
                                F2.a_2 cameraFactory = android.support.v4.media.session.a_2.b;
                                B_2.k("CameraUpdateFactory is not initialized", cameraFactory);
                                Parcel data = cameraFactory.I2();
                                // Only the camera position goes into the request, and transaction
                                // 7 returns the binder that becomes the camera update.
                                K2.d_2.a(data, cameraPosition);
                                Parcel reply = cameraFactory.U(data, 7);
                                B2.b_2 updateWrapper = B2.d_2.o3(reply.readStrongBinder());
                                reply.recycle();
                                B_2.j(updateWrapper);
                                cameraUpdate = (B2.b_2) updateWrapper;
                            } catch (RemoteException e) {
                                throw new RuntimeRemoteException(e);
                            }
                            // A separate try block covers the move itself, so if sending fails,
                            // the exception is still rethrown unchecked, even though the camera
                            // update was already created.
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
    }

    // Marker.showInfoWindow()
    void inlined3() {
                                // Nothing is written into the request before it is sent, because
                                // showing the info window takes no arguments. A failure is
                                // rethrown unchecked like every other remote call here.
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

    // new CircleOptions(), center/radius/strokeWidth/strokeColor/fillColor, GoogleMap.addCircle
    void inlined4() {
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
                            // Z, a0, b0 and c0 keep these starting values, because nothing below
                            // changes them.
                            circleOptions.Z = 0.0F;
                            circleOptions.a0 = true;
                            circleOptions.b0 = false;
                            circleOptions.c0 = null;
                            circleOptions.U = new LatLng(circleLatitude, circleLongitude);
                            // The radius of 50 and stroke width of 1 replace the starting 0.0 and
                            // 10.0F.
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
                                // The whole options object is written into the parcel, and
                                // transaction 35 on the map delegate returns the circle's binder.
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
}
