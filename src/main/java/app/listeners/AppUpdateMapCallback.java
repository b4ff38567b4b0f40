package app.listeners;

import android.location.Location;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.SplashActivity;

import app.main.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dispatches on mode: 0 treats target as a SplashActivity and obj as an update-info result, and
 * any other value treats target as a HomeFragment and obj as a Location. Pairing a mode with the
 * wrong target type throws ClassCastException at the cast.
 */
public final class AppUpdateMapCallback implements Function1<Object, Object> {
    public final int mode;
    public final Object target;

    public AppUpdateMapCallback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Both branches return Unit.INSTANCE, so callers get the same value whether or not any work was
     * done.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                SplashActivity splashActivity = (SplashActivity) target;
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
                // Only a non-null result whose update is available starts the update flow. A null
                // result or any other value goes straight to setupBackground.
                if (appUpdateInfo != null && appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    // Each bit records one options property as set: bit 1 is appUpdateType and bit
                    // 2 is allowAssetPackDeletion, as the error text below shows. Both are set
                    // here, so optionsSet is 3 and the exception branch is not taken.
                    byte typeSet = (byte) (0 | 1);
                    byte optionsSet = (byte) (typeSet | 2);
                    if (optionsSet == 3) {
                        // When these options allow no update, nothing is launched and the
                        // splash continues through setupBackground.
                        if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1))) {
                            try {
                                AppUpdateManager appUpdateManager = splashActivity.appUpdateManager;
                                // A null manager never reaches the listener registration. The
                                // exception raised here is caught below and also ends in
                                // setupBackground.
                                if (appUpdateManager == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                                    throw null;
                                }
                                InstallStateUpdatedListener installStateListener = splashActivity.getInstallStateListener();
                                // The listener is registered while holding the manager's monitor,
                                // so it is serialised with any other code that synchronizes on the
                                // same manager.
                                synchronized (appUpdateManager) {
                                    appUpdateManager.registerListener(installStateListener);
                                }
                                if (splashActivity.appUpdateManager == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                                    throw null;
                                }
                                ActivityResultLauncher<IntentSenderRequest> activityLauncher = splashActivity.getInstallLauncher();
                                byte launchOptionsSet = (byte) (typeSet | 2);
                                if (launchOptionsSet == 3) {
                                    AppUpdateOptions appUpdateOptions = AppUpdateOptions.defaultOptions(1);
                                    // The launcher starts at most once per info object: the info
                                    // is marked as used before launching, so a repeated callback with the
                                    // same appUpdateInfo does nothing.
                                    if (activityLauncher != null) {
                                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, activityLauncher, appUpdateOptions);
                                    }
                                } else {
                                    StringBuilder sb = new StringBuilder();
                                    if ((launchOptionsSet & 1) == 0) {
                                        sb.append(" appUpdateType");
                                    }
                                    if ((launchOptionsSet & 2) == 0) {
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
                        if ((optionsSet & 1) == 0) {
                            sb2.append(" appUpdateType");
                        }
                        if ((optionsSet & 2) == 0) {
                            sb2.append(" allowAssetPackDeletion");
                        }
                        throw new IllegalStateException("Missing required properties:".concat(sb2.toString()));
                    }
                } else {
                    splashActivity.setupBackground();
                }
                return Unit.INSTANCE;
            default:
                Location location = (Location) obj;
                // A null location leaves the map untouched and still returns normally.
                if (location != null) {
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    HomeFragment homeFragment = (HomeFragment) target;
                    GoogleMap googleMap = homeFragment.googleMap;
                    // A null googleMap at this first check skips everything silently. Every
                    // later null check on the same field throws instead.
                    if (googleMap != null) {
                        MarkerOptions markerOptions = homeFragment.markerOptions;
                        if (markerOptions != null) {
                            // The marker only moves when markerOptions is set. The camera steps below
                            // run either way.
                            markerOptions.position(latLng);
                            googleMap.addMarker(markerOptions);
                        }
                        // googleMap is read from the field again before every step rather
                        // than kept in a local. If it turns null midway, the settings already sent
                        // stay applied and the rest throw.
                        GoogleMap googleMap2 = homeFragment.googleMap;
                        if (googleMap2 != null) {
                            googleMap2.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12.0f));
                            GoogleMap googleMap3 = homeFragment.googleMap;
                            if (googleMap3 != null) {
                                // The remaining map and UI settings follow in this order. Each
                                // step after the first goes through requireMap.
                                googleMap3.setIndoorEnabled(true);
                                requireMap(homeFragment).setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                                requireMap(homeFragment).setBuildingsEnabled(true);
                                requireMap(homeFragment).getUiSettings().setZoomControlsEnabled(true);
                                requireMap(homeFragment).getUiSettings().setMyLocationButtonEnabled(true);
                                // This is the only UI setting turned off; every other one here
                                // is turned on.
                                requireMap(homeFragment).getUiSettings().setCompassEnabled(false);
                                requireMap(homeFragment).setMyLocationEnabled(true);
                                requireMap(homeFragment).getUiSettings().setMapToolbarEnabled(true);
                                // Both flags are read back and the answers are not used.
                                requireMap(homeFragment).isIndoorEnabled();
                                requireMap(homeFragment).isBuildingsEnabled();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mMap");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mMap");
                            throw null;
                        }
                    }
                }
                // Reached only when the location is null, or when the map or marker checks skip
                // the block without throwing.
                return Unit.INSTANCE;
        }
    }

    /**
     * Reads googleMap again for one map step. A null map throws, as the uninitialized map
     * property does everywhere after the first check.
     */
    private static GoogleMap requireMap(HomeFragment homeFragment) {
        GoogleMap googleMap = homeFragment.googleMap;
        if (googleMap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMap");
            throw null;
        }
        return googleMap;
    }
}
