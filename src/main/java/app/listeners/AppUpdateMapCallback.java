package app.listeners;

import android.content.IntentSender;
import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.SplashActivity;

import app.main.HomeFragment;

/**
 * Dispatches on mode: 0 treats target as a SplashActivity and obj as an update-info result, and
 * any other value treats target as a HomeFragment and obj as a Location. Pairing a mode with the
 * wrong target type throws ClassCastException at the cast.
 */
public final class AppUpdateMapCallback implements b6.l_2 {
    public final int mode;
    public final Object target;

    public AppUpdateMapCallback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Both branches return R5.h_2.a, so callers get the same value whether or not any work was
     * done.
     */
    @Override
    public final Object g(Object obj) {
        switch (mode) {
            case 0:
                SplashActivity splashActivity = (SplashActivity) target;
                A3.a_2 appUpdateInfo = (A3.a_2) obj;
                int i = SplashActivity.DEFAULT_FLAG;
                // Only a non-null result whose a field equals 2 starts the update flow. A null
                // result or any other value goes straight to setupBackground.
                if (appUpdateInfo != null && appUpdateInfo.a == 2) {
                    // Each bit records one options property as set: bit 1 is appUpdateType and bit
                    // 2 is allowAssetPackDeletion, as the error text below shows. Both are set
                    // here, so b2 is 3 and the exception branch is not taken.
                    byte b = (byte) (0 | 1);
                    byte b2 = (byte) (b | 2);
                    if (b2 == 3) {
                        // When a() returns null for these options, nothing is launched and the
                        // splash continues through setupBackground.
                        if (appUpdateInfo.a(new A3.o_2(1, false)) != null) {
                            try {
                                A3.e_2 appUpdateManager = splashActivity.appUpdateManager;
                                // A null manager never reaches the listener registration. The
                                // exception raised here is caught below and also ends in
                                // setupBackground.
                                if (appUpdateManager == null) {
                                    c6.h_2.h("appUpdateManager");
                                    throw null;
                                }
                                InstallStateListener installStateListener = splashActivity.installStateListener;
                                // The listener is registered while holding the manager's monitor,
                                // so it is serialised with any other code that synchronizes on the
                                // same manager.
                                synchronized (appUpdateManager) {
                                    appUpdateManager.b.a(installStateListener);
                                }
                                if (splashActivity.appUpdateManager == null) {
                                    c6.h_2.h("appUpdateManager");
                                    throw null;
                                }
                                f.h_2 activityLauncher = splashActivity.installLauncher;
                                byte b3 = (byte) (b | 2);
                                if (b3 == 3) {
                                    A3.o_2 appUpdateOptions = new A3.o_2(1, false);
                                    // The launcher starts at most once per info object: h is set
                                    // to true before launching, so a repeated callback with the
                                    // same appUpdateInfo does nothing.
                                    if (activityLauncher != null && appUpdateInfo.a(appUpdateOptions) != null && !appUpdateInfo.h) {
                                        appUpdateInfo.h = true;
                                        IntentSender intentSender = appUpdateInfo.a(appUpdateOptions).getIntentSender();
                                        c6.h_2.e("intentSender", intentSender);
                                        activityLauncher.a(new f.j(intentSender, null, 0, 0));
                                    }
                                } else {
                                    StringBuilder sb = new StringBuilder();
                                    if ((b3 & 1) == 0) {
                                        sb.append(" appUpdateType");
                                    }
                                    if ((b3 & 2) == 0) {
                                        sb.append(" allowAssetPackDeletion");
                                    }
                                    throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
                                }
                            } catch (Exception unused) {
                                // Any exception in the block above, including the null-manager
                                // cases, lands here, and the splash proceeds as if no update were
                                // available.
                                splashActivity.setupBackground();
                            }
                        } else {
                            splashActivity.setupBackground();
                        }
                    } else {
                        StringBuilder sb2 = new StringBuilder();
                        if ((b2 & 1) == 0) {
                            sb2.append(" appUpdateType");
                        }
                        if ((b2 & 2) == 0) {
                            sb2.append(" allowAssetPackDeletion");
                        }
                        throw new IllegalStateException("Missing required properties:".concat(sb2.toString()));
                    }
                } else {
                    splashActivity.setupBackground();
                }
                return R5.h_2.a;
            default:
                Location location = (Location) obj;
                // A null location leaves the map untouched and still returns normally.
                if (location != null) {
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    HomeFragment homeFragment = (HomeFragment) target;
                    E2.e_2 googleMapHandle = homeFragment.locationResult;
                    // A null locationResult at this first check skips everything silently. Every
                    // later null check on the same field throws instead.
                    if (googleMapHandle != null) {
                        Q2.e_2 markerHandle = homeFragment.adsManager;
                        if (markerHandle != null) {
                            // The marker only moves when adsManager is set. The camera steps below
                            // run either way.
                            markerHandle.U = latLng;
                            googleMapHandle.e(markerHandle);
                        }
                        // locationResult is read from the field again before every step rather
                        // than kept in a local. If it turns null midway, the settings already sent
                        // stay applied and the rest throw.
                        E2.e_2 googleMapHandle2 = homeFragment.locationResult;
                        if (googleMapHandle2 != null) {
                            googleMapHandle2.n(android.support.v4.media.session.a_2.i(latLng, 12.0f));
                            E2.e_2 googleMapHandle3 = homeFragment.locationResult;
                            if (googleMapHandle3 != null) {
                                // The remaining map and UI settings go straight to the map's remote delegates
                                try {
                                    // Each step fills a parcel from I2 with at most one int and
                                    // sends it with its own code. The order of the steps is the
                                    // order in which the delegate receives them.
                                    F2.a_2 mapRemoteInterface = (P2.g_2) googleMapHandle3.V;
                                    Parcel obtainParcel = mapRemoteInterface.I2();
                                    int i3 = K2.d_2.a;
                                    obtainParcel.writeInt(1);
                                    // The parcel returned by U is read for one int and recycled at
                                    // once; nothing is kept from it. Calls made through o3 return
                                    // nothing that is read here.
                                    Parcel transactForResult = mapRemoteInterface.U(obtainParcel, 20);
                                    transactForResult.readInt();
                                    transactForResult.recycle();
                                    E2.e_2 googleMapHandle4 = homeFragment.locationResult;
                                    if (googleMapHandle4 != null) {
                                        try {
                                            F2.a_2 mapRemoteInterface2 = (P2.g_2) googleMapHandle4.V;
                                            Parcel obtainParcel2 = mapRemoteInterface2.I2();
                                            obtainParcel2.writeInt(3);
                                            mapRemoteInterface2.o3(obtainParcel2, 16);
                                            E2.e_2 googleMapHandle5 = homeFragment.locationResult;
                                            if (googleMapHandle5 != null) {
                                                try {
                                                    F2.a_2 mapRemoteInterface3 = (P2.g_2) googleMapHandle5.V;
                                                    Parcel obtainParcel3 = mapRemoteInterface3.I2();
                                                    obtainParcel3.writeInt(1);
                                                    mapRemoteInterface3.o3(obtainParcel3, 41);
                                                    E2.e_2 googleMapHandle6 = homeFragment.locationResult;
                                                    if (googleMapHandle6 != null) {
                                                        t1.c_2 uiSettings = googleMapHandle6.i();
                                                        try {
                                                            F2.a_2 mapRemoteCameraInterface = (P2.d_2) uiSettings.V;
                                                            Parcel obtainParcel4 = mapRemoteCameraInterface.I2();
                                                            obtainParcel4.writeInt(1);
                                                            mapRemoteCameraInterface.o3(obtainParcel4, 1);
                                                            E2.e_2 googleMapHandle7 = homeFragment.locationResult;
                                                            if (googleMapHandle7 != null) {
                                                                t1.c_2 uiSettings2 = googleMapHandle7.i();
                                                                try {
                                                                    F2.a_2 mapRemoteCameraInterface2 = (P2.d_2) uiSettings2.V;
                                                                    Parcel obtainParcel5 = mapRemoteCameraInterface2.I2();
                                                                    obtainParcel5.writeInt(1);
                                                                    mapRemoteCameraInterface2.o3(obtainParcel5, 3);
                                                                    E2.e_2 googleMapHandle8 = homeFragment.locationResult;
                                                                    if (googleMapHandle8 != null) {
                                                                        t1.c_2 uiSettings3 = googleMapHandle8.i();
                                                                        try {
                                                                            F2.a_2 mapRemoteCameraInterface3 = (P2.d_2) uiSettings3.V;
                                                                            Parcel obtainParcel6 = mapRemoteCameraInterface3.I2();
                                                                            // This is the only UI-settings call that writes 0;
                                                                            // every other UI-settings call here writes 1.
                                                                            obtainParcel6.writeInt(0);
                                                                            mapRemoteCameraInterface3.o3(obtainParcel6, 2);
                                                                            E2.e_2 googleMapHandle9 = homeFragment.locationResult;
                                                                            if (googleMapHandle9 != null) {
                                                                                googleMapHandle9.q();
                                                                                E2.e_2 googleMapHandle10 = homeFragment.locationResult;
                                                                                if (googleMapHandle10 != null) {
                                                                                    t1.c_2 uiSettings4 = googleMapHandle10.i();
                                                                                    try {
                                                                                        F2.a_2 mapRemoteCameraInterface4 = (P2.d_2) uiSettings4.V;
                                                                                        Parcel obtainParcel7 = mapRemoteCameraInterface4.I2();
                                                                                        obtainParcel7.writeInt(1);
                                                                                        mapRemoteCameraInterface4.o3(obtainParcel7, 18);
                                                                                        E2.e_2 googleMapHandle11 = homeFragment.locationResult;
                                                                                        if (googleMapHandle11 != null) {
                                                                                            try {
                                                                                                F2.a_2 mapRemoteInterface4 = (P2.g_2) googleMapHandle11.V;
                                                                                                Parcel obtainParcel8 = mapRemoteInterface4.I2();
                                                                                                Parcel transactForResult2 = mapRemoteInterface4.U(obtainParcel8, 19);
                                                                                                transactForResult2.readInt();
                                                                                                transactForResult2.recycle();
                                                                                                E2.e_2 googleMapHandle12 = homeFragment.locationResult;
                                                                                                if (googleMapHandle12 != null) {
                                                                                                    try {
                                                                                                        F2.a_2 mapRemoteInterface5 = (P2.g_2) googleMapHandle12.V;
                                                                                                        Parcel obtainParcel9 = mapRemoteInterface5.I2();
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
                                                                                                    c6.h_2.h("mMap");
                                                                                                    throw null;
                                                                                                }
                                                                                            } catch (RemoteException e2) {
                                                                                                throw new RuntimeRemoteException(e2);
                                                                                            }
                                                                                        } else {
                                                                                            c6.h_2.h("mMap");
                                                                                            throw null;
                                                                                        }
                                                                                    } catch (RemoteException e6) {
                                                                                        throw new RuntimeRemoteException(e6);
                                                                                    }
                                                                                } else {
                                                                                    c6.h_2.h("mMap");
                                                                                    throw null;
                                                                                }
                                                                            } else {
                                                                                c6.h_2.h("mMap");
                                                                                throw null;
                                                                            }
                                                                        } catch (RemoteException e7) {
                                                                            throw new RuntimeRemoteException(e7);
                                                                        }
                                                                    } else {
                                                                        c6.h_2.h("mMap");
                                                                        throw null;
                                                                    }
                                                                } catch (RemoteException e8) {
                                                                    throw new RuntimeRemoteException(e8);
                                                                }
                                                            } else {
                                                                c6.h_2.h("mMap");
                                                                throw null;
                                                            }
                                                        } catch (RemoteException e9) {
                                                            throw new RuntimeRemoteException(e9);
                                                        }
                                                    } else {
                                                        c6.h_2.h("mMap");
                                                        throw null;
                                                    }
                                                } catch (RemoteException e3) {
                                                    throw new RuntimeRemoteException(e3);
                                                }
                                            } else {
                                                c6.h_2.h("mMap");
                                                throw null;
                                            }
                                        } catch (RemoteException e4) {
                                            throw new RuntimeRemoteException(e4);
                                        }
                                    } else {
                                        c6.h_2.h("mMap");
                                        throw null;
                                    }
                                } catch (RemoteException e5) {
                                    throw new RuntimeRemoteException(e5);
                                }
                            } else {
                                c6.h_2.h("mMap");
                                throw null;
                            }
                        } else {
                            c6.h_2.h("mMap");
                            throw null;
                        }
                    }
                }
                // Reached only when the location is null, or when the map or marker checks skip
                // the block without throwing.
                return R5.h_2.a;
        }
    }
}
