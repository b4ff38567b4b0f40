// Stand-in for com.google.android.gms.maps.model.Marker (play-services-maps), which is not served here: a
// marker on the plain map stand-in; changes redraw the map.
package com.google.android.gms.maps.model;

/**
 * Keeps marker state copied from MarkerOptions; every setter and info-window change runs the map's
 * redraw callback, and remove only runs the removal callback.
 */
public final class Marker {
    private final Runnable redraw;
    private final Runnable removal;
    private LatLng position;
    private String title;
    private String snippet;
    /**
     * Final: unlike the library's Marker.setIcon, this stub cannot change the icon.
     */
    private final float hue;
    private final android.graphics.Bitmap icon;
    private boolean visible;
    private boolean infoWindowShown;

    /** Made by GoogleMap.addMarker; redraw and removal act on that map. */
    public Marker(MarkerOptions options, Runnable redraw, Runnable removal) {
        this.redraw = redraw;
        this.removal = removal;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.hue = options.getIcon() != null ? options.getIcon().hue : BitmapDescriptorFactory.HUE_RED;
        this.icon = options.getIcon() != null ? options.getIcon().bitmap : null;
        this.visible = options.isVisible();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng latLng) {
        if (latLng == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = latLng;
        redraw.run();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        redraw.run();
    }

    public String getSnippet() {
        return snippet;
    }

    public float getHue() {
        return hue;
    }

    /** The marker's bitmap, or null for the default marker. */
    public android.graphics.Bitmap getIconBitmap() {
        return icon;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        redraw.run();
    }

    public void showInfoWindow() {
        this.infoWindowShown = true;
        redraw.run();
    }

    public void hideInfoWindow() {
        this.infoWindowShown = false;
        redraw.run();
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        removal.run();
    }
}
