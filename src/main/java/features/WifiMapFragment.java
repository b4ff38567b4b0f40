/*
 * The work crosses three threads. The map and location callbacks run on the main thread, the HTTP
 * request and JSON parsing run on a new worker thread, and the markers are added back on the main
 * looper. Each hand-back checks isAdded, and show also checks for a ready map, so a fragment that
 * has left in the meantime is not touched. hotspots mirrors the latest successful answer, and
 * markers holds the markers this fragment added.
 */
package features;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvovan.fast.speed.test.meter.dph.presentation.wifi_map.MyWifiPasswordModel;
import com.talvovan.fast.speed.test.meter.dph.presentation.wifi_map.api.ApiWifiResponse;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.main.BaseFragment;

/**
 * The wifi map the other version's WifiMapActivity hosts (its source is not in the tree; written from the
 * hotspot API's response types): centres the map on the device's last known fix and asks the hotspot service
 * (AppSettings.getWifiHotspotUrl) for the hotspots around it, parses them with Gson and puts a marker for each on
 * the map. With no location permission or no fix it asks nothing.
 */
public final class WifiMapFragment extends BaseFragment {
    public MapView mapView;
    public GoogleMap map;
    public final List<MyWifiPasswordModel> hotspots = new ArrayList<>();
    public final List<Marker> markers = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = new MapView(inflater.getContext());
        // The MapView gets its own onCreate call with the saved state before getMapAsync is
        // called.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(googleMap -> {
            map = googleMap;
            // 0 is PackageManager.PERMISSION_GRANTED. Only fine location is checked, so
            // coarse-only access skips the whole lookup.
            if (ContextCompat.checkSelfPermission(requireActivity(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
                // getLastLocation yields the cached fix, which can be null; passing the activity
                // ties the listener to that activity's lifecycle.
                LocationServices.getFusedLocationProviderClient(requireActivity()).getLastLocation().addOnCompleteListener(requireActivity(), task -> {
                    // A failed task is treated the same as having no fix.
                    Location location = task.isSuccessful() ? task.getResult() : null;
                    if (location == null || !isAdded()) {
                        return;
                    }
                    LatLng centre = new LatLng(location.getLatitude(), location.getLongitude());
                    // The camera moves before any request, so the map is centred even when no URL
                    // is set or the request fails.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(centre, 15f));
                    String url = getPrefs().getWifiHotspotUrl();
                    // An empty URL means no request is made; isEmpty is called on the result
                    // directly, so the URL must not be null.
                    if (!url.isEmpty()) {
                        new Thread(() -> load(url, centre), "wifi-map").start();
                    }
                });
            }
        });
        return mapView;
    }

    /**
     * Runs on the worker thread and returns without posting anything when any step throws.
     */
    private void load(String url, LatLng centre) {
        List<MyWifiPasswordModel> found = new ArrayList<>();
        try {
            // Locale.US keeps a dot in the coordinates: 12.5 is written as 12.500000, where a
            // comma locale would give 12,500000.
            HttpURLConnection connection = (HttpURLConnection) new URL(String.format(Locale.US, "%s?lat=%f&lng=%f", url, centre.latitude, centre.longitude)).openConnection();
            // Ten-second limits on connecting and on each read, so a stalled service ends in the
            // catch below instead of hanging the worker.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                // The TypeToken subclass keeps the List element type that erasure would drop, so
                // Gson builds ApiWifiResponse objects. An empty body or a JSON null gives a null
                // list, and the loop then throws into the catch.
                List<ApiWifiResponse> list = new Gson().fromJson(reader, new TypeToken<List<ApiWifiResponse>>() {}.getType());
                for (ApiWifiResponse response : list) {
                    found.add(response.getMyWifiPasswordModel());
                }
            }
        } catch (Exception e) {
            // No hotspots when the service can't be reached or answers badly; the map stays as it is.
            return;
        }
        // The main-looper handler brings the list back to the UI thread, the only place markers
        // may be added.
        new Handler(Looper.getMainLooper()).post(() -> show(found));
    }

    private void show(List<MyWifiPasswordModel> found) {
        // map is null only if the map callback has not run; isAdded covers a fragment that was
        // left while the request ran.
        if (map == null || !isAdded()) {
            return;
        }
        // hotspots is replaced wholesale by the newest answer.
        hotspots.clear();
        hotspots.addAll(found);
        for (MyWifiPasswordModel hotspot : found) {
            // Each hotspot's getMyLatLng supplies the position, and its name and address become
            // the marker's title and snippet.
            LatLng position = new LatLng(hotspot.getMyLatLng().getLatitude(), hotspot.getMyLatLng().getLongitude());
            markers.add(map.addMarker(new MarkerOptions().position(position).title(hotspot.getName()).snippet(hotspot.getAddress())));
        }
    }
}
