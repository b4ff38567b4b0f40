// Stand-in for com.google.android.gms.maps.GoogleMap (play-services-maps), which is not served here. It keeps
// what the app sets (camera, markers, circles, map type, style, layers, UI settings) and its MapView draws it
// plainly: a neutral background with a grid, circles and marker dots placed around the camera target, and the
// target's coordinates as text.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0.0, 0.0), 2f, 0f, 0f);
    private int mapType = MAP_TYPE_NORMAL;
    private MapStyleOptions style;
    private boolean myLocationEnabled;
    private boolean indoorEnabled = true;
    private boolean buildingsEnabled = true;
    private boolean trafficEnabled;

    GoogleMap(MapView view) {
        this.view = view;
    }

    private void redraw() {
        view.postInvalidate();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        // Zoom is kept as given, so zoomIn and zoomOut can go past any limit; the real map clamps
        // it between its minimum and maximum zoom.
        camera = update.move.apply(camera);
        redraw();
    }

    /** The stand-in has no animation: the camera moves at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker[] added = new Marker[1];
        added[0] = new Marker(options, this::redraw, () -> {
            markers.remove(added[0]);
            redraw();
        });
        markers.add(added[0]);
        redraw();
        return added[0];
    }

    public Circle addCircle(CircleOptions options) {
        final Circle[] added = new Circle[1];
        added[0] = new Circle(options, this::redraw, () -> {
            circles.remove(added[0]);
            redraw();
        });
        circles.add(added[0]);
        redraw();
        return added[0];
    }

    public void clear() {
        markers.clear();
        circles.clear();
        redraw();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        this.mapType = type;
        redraw();
    }

    public boolean setMapStyle(MapStyleOptions style) {
        this.style = style;
        redraw();
        // Always true, and the style is never parsed or drawn, while the real map returns false
        // when the style cannot be parsed.
        return true;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** Like the real map, the my-location layer needs a location permission. */
    public void setMyLocationEnabled(boolean enabled) {
        Context context = view.getContext();
        if (enabled && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        // Stored only: draw shows no location dot, unlike the real my-location layer.
        this.myLocationEnabled = enabled;
        redraw();
    }

    public boolean isIndoorEnabled() {
        return indoorEnabled;
    }

    public boolean setIndoorEnabled(boolean enabled) {
        this.indoorEnabled = enabled;
        return true;
    }

    public boolean isBuildingsEnabled() {
        return buildingsEnabled;
    }

    public void setBuildingsEnabled(boolean enabled) {
        this.buildingsEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        // Like the indoor and buildings flags, this is only stored, and draw shows no traffic.
        this.trafficEnabled = enabled;
    }

    /** Draws the plain map: 256 dp per world width at zoom 0, like the real tiles. */
    void draw(Canvas canvas, int width, int height) {
        float density = view.getResources().getDisplayMetrics().density;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boolean dark = mapType == MAP_TYPE_SATELLITE || mapType == MAP_TYPE_HYBRID;
        canvas.drawColor(mapType == MAP_TYPE_NONE ? Color.rgb(240, 240, 240) : dark ? Color.rgb(52, 58, 64) : Color.rgb(229, 227, 223));
        paint.setColor(dark ? Color.rgb(72, 80, 88) : Color.rgb(208, 204, 196));
        paint.setStrokeWidth(density);
        float step = 64f * density;
        for (float x = (width / 2f) % step; x < width; x += step) {
            canvas.drawLine(x, 0, x, height, paint);
        }
        for (float y = (height / 2f) % step; y < height; y += step) {
            canvas.drawLine(0, y, width, y, paint);
        }
        double metersPerDp = 156543.03392 * Math.cos(Math.toRadians(camera.target.latitude)) / Math.pow(2.0, camera.zoom);
        double metersPerPx = Math.max(metersPerDp / density, 1e-9);
        float cx = width / 2f;
        float cy = height / 2f;
        for (Circle circle : circles) {
            if (!circle.isVisible() || circle.getCenter() == null) {
                continue;
            }
            float[] p = project(circle.getCenter(), cx, cy, metersPerPx);
            float r = (float) (circle.getRadius() / metersPerPx);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(circle.getFillColor());
            canvas.drawCircle(p[0], p[1], r, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(circle.getStrokeWidth());
            paint.setColor(circle.getStrokeColor());
            canvas.drawCircle(p[0], p[1], r, paint);
        }
        paint.setTextSize(12f * density);
        for (Marker marker : markers) {
            if (!marker.isVisible() || marker.getPosition() == null) {
                continue;
            }
            float[] p = project(marker.getPosition(), cx, cy, metersPerPx);
            if (marker.getIconBitmap() != null) {
                // A bitmap marker stands on its point, centred horizontally.
                canvas.drawBitmap(marker.getIconBitmap(), p[0] - marker.getIconBitmap().getWidth() / 2f,
                        p[1] - marker.getIconBitmap().getHeight(), null);
                continue;
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.HSVToColor(new float[]{marker.getHue(), 0.85f, 0.9f}));
            canvas.drawCircle(p[0], p[1], 8f * density, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2f * density);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(p[0], p[1], 8f * density, paint);
            if (marker.isInfoWindowShown() && marker.getTitle() != null) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(dark ? Color.WHITE : Color.BLACK);
                canvas.drawText(marker.getTitle(), p[0] + 12f * density, p[1] - 12f * density, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(dark ? Color.WHITE : Color.DKGRAY);
        canvas.drawText(String.format(Locale.US, "%.5f, %.5f  zoom %.0f", camera.target.latitude, camera.target.longitude, camera.zoom),
                8f * density, height - 8f * density, paint);
    }

    /**
     * Uses flat metres-per-degree offsets from the target and ignores tilt and bearing, unlike the
     * real map's Mercator projection.
     */
    private float[] project(LatLng point, float cx, float cy, double metersPerPx) {
        double dx = (point.longitude - camera.target.longitude) * 111320.0 * Math.cos(Math.toRadians(camera.target.latitude));
        double dy = (point.latitude - camera.target.latitude) * 110574.0;
        return new float[]{(float) (cx + dx / metersPerPx), (float) (cy - dy / metersPerPx)};
    }
}
