// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (play-services-maps), which is not served
// here: a marker image, either the default marker in a given hue or a bitmap.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final float hue;
    final Bitmap bitmap;

    BitmapDescriptor(float hue, Bitmap bitmap) {
        this.hue = hue;
        this.bitmap = bitmap;
    }
}
