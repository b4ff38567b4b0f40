// Stand-in for com.google.android.gms.maps.model.Circle (play-services-maps), which is not served here: a
// circle on the plain map stand-in; changes redraw the map.
package com.google.android.gms.maps.model;

/**
 * Stroke width, stroke colour and z-index can't be changed after creation in this stub. The
 * library's Circle has setters for all three.
 */
public final class Circle {
    private final Runnable redraw;
    private final Runnable removal;
    private LatLng center;
    private double radius;
    private float strokeWidth;
    private int strokeColor;
    private int fillColor;
    private final float zIndex;
    private boolean visible;

    /** Made by GoogleMap.addCircle; redraw and removal act on that map. */
    public Circle(CircleOptions options, Runnable redraw, Runnable removal) {
        this.redraw = redraw;
        this.removal = removal;
        this.center = options.getCenter();
        this.radius = options.getRadius();
        this.strokeWidth = options.getStrokeWidth();
        this.strokeColor = options.getStrokeColor();
        this.fillColor = options.getFillColor();
        this.zIndex = options.getZIndex();
        this.visible = options.isVisible();
    }

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        this.center = center;
        redraw.run();
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
        redraw.run();
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
        redraw.run();
    }

    public float getZIndex() {
        return zIndex;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        redraw.run();
    }

    public void remove() {
        removal.run();
    }
}
