// Stand-in for the Google Maps Android API (Google Play services draws real maps): the map keeps what
// it is given, and click(point) is a tap on it.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;

/**
 * Draws nothing; addMarker returns nothing where the real map returns a Marker.
 */
public class GoogleMap {
    public final ArrayList<MarkerOptions> markers = new ArrayList<>();
    public final ArrayList<PolylineOptions> polylines = new ArrayList<>();
    public LatLng camera;
    private OnMapClickListener listener;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public void addPolyline(PolylineOptions options) {
        polylines.add(options);
    }

    public void moveCamera(LatLng target) {
        camera = target;
    }

    public void clear() {
        markers.clear();
        polylines.clear();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.listener = listener;
    }

    public void click(LatLng point) {
        listener.onMapClick(point);
    }
}
