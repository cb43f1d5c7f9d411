// Stand-in for the Google Maps Android API (see GoogleMap).
package com.google.android.gms.maps.model;

import java.util.ArrayList;

public class PolylineOptions {
    public final ArrayList<LatLng> points = new ArrayList<>();

    public PolylineOptions add(LatLng point) {
        points.add(point);
        return this;
    }
}
