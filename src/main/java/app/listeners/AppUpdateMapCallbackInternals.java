/*
 * Registers an install-state listener, launches the update flow at most once per update-info
 * object, sets a marker position, and sends a fixed sequence of calls to the remote delegates of
 * homeFragment.googleMap. That sequence reads homeFragment.googleMap again before every step after
 * the first. If the map has become null midway, the sequence stops at that step by calling
 * c6.h_2.h("mMap") and then throw null. Every RemoteException ends up as a RuntimeRemoteException,
 * and steps already sent are not undone here.
 */
package app.listeners;

import android.content.IntentSender;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import app.main.HomeFragment;

/** Library internals that R8 inlined into AppUpdateMapCallback (Play Core app-update and Google Maps SDK): no app code
  reaches them, so they stay out of the build; the build uses the public API calls instead
  (AppUpdateManager.registerListener / startUpdateFlowForResult, MarkerOptions.position, GoogleMap and UiSettings
  setters). */
final class AppUpdateMapCallbackInternals {

    /** AppUpdateManager.registerListener, inlined into mode 0. */
    void inlined1(A3.e_2 appUpdateManager, InstallStateListener installStateListener) {
                                // The lock on the manager covers only the addition to b, so two
                                // registrations through the same manager can't interleave inside
                                // it.
                                synchronized (appUpdateManager) {
                                    appUpdateManager.b.a(installStateListener);
                                }
    }

    /** AppUpdateManager.startUpdateFlowForResult, inlined into mode 0. */
    void inlined2(A3.a_2 appUpdateInfo, f.h_2 activityLauncher) {
                                    // New options with 1 and false are built on each call. a is
                                    // called with them twice: once to test for null, and once more
                                    // to get the sender.
                                    A3.o_2 appUpdateOptions = new A3.o_2(1, false);
                                    // The launcher starts at most once per info object: h is set
                                    // to true before launching, so a repeated callback with the
                                    // same appUpdateInfo does nothing.
                                    if (activityLauncher != null && appUpdateInfo.a(appUpdateOptions) != null && !appUpdateInfo.h) {
                                        appUpdateInfo.h = true;
                                        IntentSender intentSender = appUpdateInfo.a(appUpdateOptions).getIntentSender();
                                        // c6.h_2.e receives the sender together with the name
                                        // "intentSender" before the sender is used.
                                        c6.h_2.e("intentSender", intentSender);
                                        // The sender is wrapped, together with null and two zero
                                        // values, into an f.j that goes to the launcher's a.
                                        activityLauncher.a(new f.j(intentSender, null, 0, 0));
                                    }
    }

    /** MarkerOptions.position, inlined into the default mode. */
    void inlined3(Q2.e_2 markerHandle, LatLng latLng) {
                            // Only U is set here, and the shown code changes no other field of the
                            // marker handle.
                            markerHandle.U = latLng;
    }

    /** GoogleMap and UiSettings setters and getters (binder transactions), inlined into the default mode. */
    void inlined4(HomeFragment homeFragment, E2.e_2 googleMapHandle3) {
                                // The remaining map and UI settings go straight to the map's remote delegates
                                try {
                                    // Each step fills a parcel from I2 with at most one int and
                                    // sends it with its own code. The order of the steps is the
                                    // order in which the delegate receives them.
                                    F2.a_2 mapRemoteInterface = (P2.g_2) googleMapHandle3.V;
                                    // A new parcel comes from I2 for each step, and no parcel is
                                    // reused from one step to the next.
                                    Parcel obtainParcel = mapRemoteInterface.I2();
                                    int i3 = K2.d_2.a;
                                    // The first step writes 1 and sends it through U with code 20,
                                    // so unlike most later steps it gets a parcel back.
                                    obtainParcel.writeInt(1);
                                    // The parcel returned by U is read for one int and recycled at
                                    // once; nothing is kept from it. Calls made through o3 return
                                    // nothing that is read here.
                                    Parcel transactForResult = mapRemoteInterface.U(obtainParcel, 20);
                                    // The int is read only to consume the returned parcel before
                                    // it is recycled; its value is dropped.
                                    transactForResult.readInt();
                                    transactForResult.recycle();
                                    // googleMap is read again before each later step, so if
                                    // another path clears the field, the sequence ends at the next
                                    // check.
                                    E2.e_2 googleMapHandle4 = homeFragment.googleMap;
                                    if (googleMapHandle4 != null) {
                                        try {
                                            F2.a_2 mapRemoteInterface2 = (P2.g_2) googleMapHandle4.V;
                                            Parcel obtainParcel2 = mapRemoteInterface2.I2();
                                            // 3 is the only value other than 0 and 1 written
                                            // anywhere in the sequence, and it goes out with code
                                            // 16.
                                            obtainParcel2.writeInt(3);
                                            // From this step on, calls go through o3. Only the
                                            // last two map steps, codes 19 and 40, use U again.
                                            mapRemoteInterface2.o3(obtainParcel2, 16);
                                            E2.e_2 googleMapHandle5 = homeFragment.googleMap;
                                            if (googleMapHandle5 != null) {
                                                try {
                                                    F2.a_2 mapRemoteInterface3 = (P2.g_2) googleMapHandle5.V;
                                                    Parcel obtainParcel3 = mapRemoteInterface3.I2();
                                                    obtainParcel3.writeInt(1);
                                                    // Code 41 with 1 is the last call on the map
                                                    // delegate before the UI-settings steps begin.
                                                    mapRemoteInterface3.o3(obtainParcel3, 41);
                                                    E2.e_2 googleMapHandle6 = homeFragment.googleMap;
                                                    if (googleMapHandle6 != null) {
                                                        // The UI-settings handle comes from i on the current
                                                        // map. It is fetched again at each UI-settings step
                                                        // rather than held from the first fetch.
                                                        t1.c_2 uiSettings = googleMapHandle6.i();
                                                        try {
                                                            // The UI-settings delegate is cast to P2.d_2 rather
                                                            // than P2.g_2 as for the map, and both are used
                                                            // through F2.a_2.
                                                            F2.a_2 mapRemoteCameraInterface = (P2.d_2) uiSettings.V;
                                                            Parcel obtainParcel4 = mapRemoteCameraInterface.I2();
                                                            obtainParcel4.writeInt(1);
                                                            // The UI-settings codes go out in the order 1, 3, 2,
                                                            // 18, with the map's q called between 2 and 18.
                                                            mapRemoteCameraInterface.o3(obtainParcel4, 1);
                                                            E2.e_2 googleMapHandle7 = homeFragment.googleMap;
                                                            if (googleMapHandle7 != null) {
                                                                t1.c_2 uiSettings2 = googleMapHandle7.i();
                                                                try {
                                                                    F2.a_2 mapRemoteCameraInterface2 = (P2.d_2) uiSettings2.V;
                                                                    Parcel obtainParcel5 = mapRemoteCameraInterface2.I2();
                                                                    obtainParcel5.writeInt(1);
                                                                    // This is the second UI-settings step, code 3 with
                                                                    // 1. It only runs if code 1 went through and the map
                                                                    // is still present.
                                                                    mapRemoteCameraInterface2.o3(obtainParcel5, 3);
                                                                    E2.e_2 googleMapHandle8 = homeFragment.googleMap;
                                                                    if (googleMapHandle8 != null) {
                                                                        t1.c_2 uiSettings3 = googleMapHandle8.i();
                                                                        try {
                                                                            F2.a_2 mapRemoteCameraInterface3 = (P2.d_2) uiSettings3.V;
                                                                            Parcel obtainParcel6 = mapRemoteCameraInterface3.I2();
                                                                            // This is the only UI-settings call that writes 0;
                                                                            // every other UI-settings call here writes 1.
                                                                            obtainParcel6.writeInt(0);
                                                                            // This is the third UI-settings step, code 2. It
                                                                            // shares its try with the q call below, so a
                                                                            // RemoteException from either ends up in the same
                                                                            // catch.
                                                                            mapRemoteCameraInterface3.o3(obtainParcel6, 2);
                                                                            E2.e_2 googleMapHandle9 = homeFragment.googleMap;
                                                                            if (googleMapHandle9 != null) {
                                                                                // q is called on the map handle, not on the
                                                                                // UI-settings handle, between UI-settings codes 2
                                                                                // and 18.
                                                                                googleMapHandle9.q();
                                                                                E2.e_2 googleMapHandle10 = homeFragment.googleMap;
                                                                                if (googleMapHandle10 != null) {
                                                                                    t1.c_2 uiSettings4 = googleMapHandle10.i();
                                                                                    try {
                                                                                        F2.a_2 mapRemoteCameraInterface4 = (P2.d_2) uiSettings4.V;
                                                                                        Parcel obtainParcel7 = mapRemoteCameraInterface4.I2();
                                                                                        obtainParcel7.writeInt(1);
                                                                                        // Code 18 with 1 is the last UI-settings call, and
                                                                                        // the two steps after it go back to the map
                                                                                        // delegate.
                                                                                        mapRemoteCameraInterface4.o3(obtainParcel7, 18);
                                                                                        E2.e_2 googleMapHandle11 = homeFragment.googleMap;
                                                                                        if (googleMapHandle11 != null) {
                                                                                            try {
                                                                                                F2.a_2 mapRemoteInterface4 = (P2.g_2) googleMapHandle11.V;
                                                                                                Parcel obtainParcel8 = mapRemoteInterface4.I2();
                                                                                                // This parcel goes out empty, since nothing is
                                                                                                // written before code 19. The same holds for code 40
                                                                                                // below.
                                                                                                Parcel transactForResult2 = mapRemoteInterface4.U(obtainParcel8, 19);
                                                                                                transactForResult2.readInt();
                                                                                                transactForResult2.recycle();
                                                                                                E2.e_2 googleMapHandle12 = homeFragment.googleMap;
                                                                                                if (googleMapHandle12 != null) {
                                                                                                    try {
                                                                                                        F2.a_2 mapRemoteInterface5 = (P2.g_2) googleMapHandle12.V;
                                                                                                        Parcel obtainParcel9 = mapRemoteInterface5.I2();
                                                                                                        // This is the last step of the sequence. After it,
                                                                                                        // the method ends without returning anything.
                                                                                                        Parcel transactForResult3 = mapRemoteInterface5.U(obtainParcel9, 40);
                                                                                                        transactForResult3.readInt();
                                                                                                        transactForResult3.recycle();
                                                                                                    } catch (RemoteException e) {
                                                                                                        // RuntimeRemoteException is unchecked and not a
                                                                                                        // RemoteException, so the enclosing catch blocks
                                                                                                        // pass it through without wrapping it again.
                                                                                                        throw new RuntimeRemoteException(e);
                                                                                                    }
                                                                                                } else {
                                                                                                    // If googleMap has become null before code 40,
                                                                                                    // c6.h_2.h is called with "mMap". If that call
                                                                                                    // returns, throw null raises a NullPointerException,
                                                                                                    // so the sequence never runs past a missing map.
                                                                                                    c6.h_2.h("mMap");
                                                                                                    throw null;
                                                                                                }
                                                                                            } catch (RemoteException e2) {
                                                                                                // Wraps a failure of the code 19 step. A
                                                                                                // RuntimeRemoteException from the code 40 step
                                                                                                // passes through this catch unchanged.
                                                                                                throw new RuntimeRemoteException(e2);
                                                                                            }
                                                                                        } else {
                                                                                            // Same outcome as the other null checks: here the
                                                                                            // map went missing after UI-settings code 18, before
                                                                                            // code 19.
                                                                                            c6.h_2.h("mMap");
                                                                                            throw null;
                                                                                        }
                                                                                    } catch (RemoteException e6) {
                                                                                        // Wraps a failure of UI-settings code 18. Errors
                                                                                        // from the later map steps arrive already wrapped.
                                                                                        throw new RuntimeRemoteException(e6);
                                                                                    }
                                                                                } else {
                                                                                    // Reached when the map is gone after the q call,
                                                                                    // before the UI-settings handle for code 18 is
                                                                                    // fetched.
                                                                                    c6.h_2.h("mMap");
                                                                                    throw null;
                                                                                }
                                                                            } else {
                                                                                // Reached when the map is gone after UI-settings
                                                                                // code 2, so q is never called.
                                                                                c6.h_2.h("mMap");
                                                                                throw null;
                                                                            }
                                                                        } catch (RemoteException e7) {
                                                                            // Covers UI-settings code 2 and the q call that
                                                                            // shares its try.
                                                                            throw new RuntimeRemoteException(e7);
                                                                        }
                                                                    } else {
                                                                        // Reached when the map is gone after UI-settings
                                                                        // code 3, before code 2 is sent.
                                                                        c6.h_2.h("mMap");
                                                                        throw null;
                                                                    }
                                                                } catch (RemoteException e8) {
                                                                    // Wraps a failure of UI-settings code 3.
                                                                    throw new RuntimeRemoteException(e8);
                                                                }
                                                            } else {
                                                                // Reached when the map is gone after UI-settings
                                                                // code 1, before code 3.
                                                                c6.h_2.h("mMap");
                                                                throw null;
                                                            }
                                                        } catch (RemoteException e9) {
                                                            // Wraps a failure of UI-settings code 1, the first
                                                            // call made through P2.d_2.
                                                            throw new RuntimeRemoteException(e9);
                                                        }
                                                    } else {
                                                        // Reached when the map is gone after code 41, so no
                                                        // UI-settings call is sent.
                                                        c6.h_2.h("mMap");
                                                        throw null;
                                                    }
                                                } catch (RemoteException e3) {
                                                    // Wraps a failure of the code 41 step on the map
                                                    // delegate.
                                                    throw new RuntimeRemoteException(e3);
                                                }
                                            } else {
                                                // Reached when the map is gone after code 16, before
                                                // code 41.
                                                c6.h_2.h("mMap");
                                                throw null;
                                            }
                                        } catch (RemoteException e4) {
                                            // Wraps a failure of the code 16 step, the one that
                                            // writes 3.
                                            throw new RuntimeRemoteException(e4);
                                        }
                                    } else {
                                        // This is the first null check in the chain: if the map is
                                        // gone after code 20, nothing more is sent.
                                        c6.h_2.h("mMap");
                                        throw null;
                                    }
                                } catch (RemoteException e5) {
                                    // The outermost catch covers a RemoteException from the code
                                    // 20 step. Failures from the inner steps arrive here already
                                    // wrapped and pass through unchanged.
                                    throw new RuntimeRemoteException(e5);
                                }
    }
}
