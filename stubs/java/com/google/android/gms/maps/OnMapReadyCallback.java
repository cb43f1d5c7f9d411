// Stand-in for the Google Maps Android API (see GoogleMap).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
