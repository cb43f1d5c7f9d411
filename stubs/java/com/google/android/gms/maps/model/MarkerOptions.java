// Stand-in for the Google Maps Android API (see GoogleMap).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * icon takes a Bitmap, not a BitmapDescriptor.
 */
public class MarkerOptions {
    public LatLng position;
    public String title;
    public Bitmap icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(Bitmap icon) {
        this.icon = icon;
        return this;
    }
}
