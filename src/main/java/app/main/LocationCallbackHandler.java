/*
 * Handles location results for two fragments, chosen by kind: kind 0 serves SpeedTestFragment and
 * every other kind serves LocationMapFragment. Both branches take the newest fix, the last entry
 * of the result, and do nothing for an empty result or a null fix. For the speed test screen, the
 * fix is sent to FindAddressService along with the fragment's result receiver, or a toast is shown
 * when no Geocoder is present. For the map screen, the first usable fix adds a cyan marker with
 * its info window open, a 50 m circle and a camera at that point. mapStarted then stops later
 * fixes from drawing again.
 */
package app.main;

import android.content.Intent;
import android.location.Geocoder;
import android.location.Location;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.map.LocationMapFragment;
import app.network.AppUtil;
import util.ToastUtil;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.constant_utils_dfh.FindAddressService;

import java.util.List;

public final class LocationCallbackHandler extends LocationCallback {
   public final int kind;
   /**
    * Declared as BaseFragment and cast to the concrete fragment in each branch. The kind must
    * match the fragment passed in, or the cast throws, and in both branches that cast sits outside
    * any try.
    */
   public final BaseFragment owner;

   public LocationCallbackHandler(BaseFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   public final void onLocationResult(LocationResult result) {
    switch (this.kind) {
        case 0: {
            List<Location> locations = result.getLocations();

            if (locations.size() > 0) {
                // A LocationResult lists fixes oldest first, so this is the most recent one;
                // earlier fixes in the same batch are not used.
                Location location = locations.get(locations.size() - 1);

                if (location != null) {
                    SpeedTestFragment fragment = (SpeedTestFragment) owner;

                    try {
                        // Without a Geocoder, only the toast is shown and addressLookupStarted
                        // stays false, so every later fix shows the toast again.
                        if (!Geocoder.isPresent()) {
                            ToastUtil.showToast(
                                    fragment.requireActivity(),
                                    fragment.getString(R.string.address_unavailable)
                            );
                        } else if (!fragment.addressLookupStarted) {
                            Intent intent = new Intent(
                                    fragment.hostActivity,
                                    FindAddressService.class
                            );

                            // The service reports back through addressReceiver under the RECEIVER
                            // key, and the fix travels under LOCATION_DATA_EXTRA.
                            intent.putExtra(
                                    "com.talvovan.fast.speed.test.meter.dph.locationaddress.RECEIVER",
                                    fragment.addressReceiver
                            );

                            intent.putExtra(
                                    "com.talvovan.fast.speed.test.meter.dph.locationaddress.LOCATION_DATA_EXTRA",
                                    location
                            );

                            fragment.hostActivity.startService(intent);
                            // Set once the service has started, so later fixes do not start the
                            // address lookup a second time; a failed start leaves it for the next fix.
                            fragment.addressLookupStarted = true;
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
            break;
        }

        default: {
            List<Location> locations = result.getLocations();

            if (locations.size() > 0) {
                Location location = locations.get(locations.size() - 1);

                if (location != null) {
                    LocationMapFragment mapFragment = (LocationMapFragment) owner;

                    // mapStarted becomes true after the first usable fix whether or not googleMap
                    // was set. Drawing therefore happens at most once, and only if the map was
                    // ready for that fix.
                    if (!mapFragment.mapStarted) {
                        if (mapFragment.googleMap != null) {
                            View mapView = mapFragment.mapView;
                            if (mapView != null) {
                                // Asks the map view to redraw before the marker and circle are
                                // added.
                                mapView.invalidate();
                            }

                            MarkerOptions markerOptions = new MarkerOptions();
                            markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_CYAN));
                            // The title joins the static networkName and the marker string with no
                            // separator added between them.
                            markerOptions.title(AppUtil.networkName + mapFragment.requireContext().getString(R.string.marker_connected));
                            markerOptions.position(new LatLng(location.getLatitude(), location.getLongitude()));
                            Marker marker = mapFragment.googleMap.addMarker(markerOptions);

                            LatLng cameraTarget = new LatLng(location.getLatitude(), location.getLongitude());
                            // The constructor order is target, zoom, tilt, bearing, so this is
                            // zoom 17 with no tilt and the map turned to a bearing of 90 degrees.
                            CameraPosition cameraPosition = new CameraPosition(cameraTarget, 17.0F, 0.0F, 90.0F);

                            mapFragment.googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

                            if (marker != null) {
                                // Opens the title at once so it shows without a tap. A null marker
                                // from addMarker skips this.
                                marker.showInfoWindow();
                            }

                            CircleOptions circleOptions = new CircleOptions();
                            // The centre is set to this fix, and the colors come from resources.
                            circleOptions.center(new LatLng(location.getLatitude(), location.getLongitude()));
                            // The radius is in metres, giving a 50 m ring around the fix with a 1
                            // px outline.
                            circleOptions.radius(50.0);
                            circleOptions.strokeWidth(1.0F);
                            circleOptions.strokeColor(ContextCompat.getColor(mapFragment.requireContext(), R.color.map_circle_stroke));
                            circleOptions.fillColor(ContextCompat.getColor(mapFragment.requireContext(), R.color.map_circle_fill));
                            mapFragment.googleMap.addCircle(circleOptions);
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
