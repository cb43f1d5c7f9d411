// Stand-in for the Google Maps Android API (see GoogleMap): the camera keeps its target.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Ignores zoom; the real one returns a CameraUpdate.
 */
public class CameraUpdateFactory {
    public static LatLng newLatLngZoom(LatLng target, float zoom) {
        return target;
    }
}
