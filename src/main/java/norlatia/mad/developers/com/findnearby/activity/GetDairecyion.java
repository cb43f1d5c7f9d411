/*
 * Overrides Home's onMapReady while keeping its layout, so the tap-to-save handler is never
 * installed here. Instead it asks the Directions service for a route from the last known GPS fix
 * to Prafrances.desti, then draws the route with a marker at the destination. Prafrances.desti is
 * read while the query is built, so it has to be set before this screen starts.
 */
package norlatia.mad.developers.com.findnearby.activity;

import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONArray;

import norlatia.mad.developers.com.findnearby.Prafrances;
import norlatia.mad.developers.com.findnearby.fragmentrs.MapsActivity;
import norlatia.mad.developers.com.findnearby.netHelper.InternetConnection;

/** Home's map screen, showing the route from the device's location to Prafrances.desti, as the Directions service answers. */
public class GetDairecyion extends Home {
    @Override
    public void onMapReady(final GoogleMap map) {
        final LatLng me = MapsActivity.myLocation(this);
        if (me == null) {
            Toast.makeText(this, "No Location", Toast.LENGTH_LONG).show();
            return;
        }
        InternetConnection.get(this, "directions/json?origin=" + me.latitude + "," + me.longitude
                + "&destination=" + Prafrances.desti.latitude + "," + Prafrances.desti.longitude, answer -> {
            PolylineOptions route = new PolylineOptions();
            // A null answer from InternetConnection, an empty routes array or a missing key all
            // throw here. Every such failure ends in the toast below, with nothing drawn.
            try {
                JSONArray steps = answer.getJSONArray("routes").getJSONObject(0).getJSONArray("legs").getJSONObject(0).getJSONArray("steps");
                // The first step's start plus each step's end gives the whole path: steps A to B
                // and B to C yield A, B, C.
                route.add(MapsActivity.latLng(steps.getJSONObject(0).getJSONObject("start_location")));
                for (int i = 0; i < steps.length(); i++) {
                    route.add(MapsActivity.latLng(steps.getJSONObject(i).getJSONObject("end_location")));
                }
            } catch (Exception e) {
                Toast.makeText(this, "No Route Found", Toast.LENGTH_LONG).show();
                return;
            }
            map.addPolyline(route);
            map.addMarker(new MarkerOptions().position(Prafrances.desti).icon(BitmapDescriptorFactory.fromBitmap(Options.bitmap)));
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(me, 13));
        });
    }
}
