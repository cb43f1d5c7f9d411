/*
 * Is the map itself, as a SupportMapFragment. Once the map is ready, it centres on the last known
 * GPS fix and asks the Places nearby search for places of type Options.Lname within 5000 metres.
 * It then adds one marker per result. Each result's name and position are appended to the static
 * lists placeTitle and getlatlang, which PlacesList shows and indexes by row, so the two lists
 * must keep the same length and order. Afterwards, any PlacesList already among the fragments is
 * told to show them.
 */
package norlatia.mad.developers.com.findnearby.fragmentrs;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import norlatia.mad.developers.com.findnearby.activity.Options;
import norlatia.mad.developers.com.findnearby.netHelper.InternetConnection;

/** The map page of Tabs: the places of type Options.Lname near the device. */
public class MapsActivity extends SupportMapFragment implements OnMapReadyCallback {
    /**
     * Static and shared by every instance. This class only appends to them, so each search adds to
     * whatever is already there.
     */
    public static ArrayList<String> placeTitle = new ArrayList<>();
    public static ArrayList<LatLng> getlatlang = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMapAsync(this);
    }

    @Override
    public void onMapReady(final GoogleMap map) {
        final Activity activity = getActivity();
        LatLng me = myLocation(activity);
        if (me == null) {
            Toast.makeText(activity, "No Location", Toast.LENGTH_LONG).show();
            return;
        }
        // The camera moves before the request, so the map is centred even if the search fails.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(me, 13));
        InternetConnection.get(activity, "place/nearbysearch/json?location=" + me.latitude + "," + me.longitude
                + "&radius=5000&type=" + Options.Lname, answer -> {
            // The answer comes later, on the UI thread, possibly after this page has gone; in that
            // case nothing is recorded or shown.
            if (!isAdded()) {
                return;
            }
            JSONArray results = answer == null ? null : answer.optJSONArray("results");
            if (results == null || results.length() == 0) {
                // A null answer means the request or the parsing failed. An answer with no results
                // means nothing of that type is nearby.
                Toast.makeText(activity, answer == null ? "Request Failed" : "No Place Found", Toast.LENGTH_LONG).show();
                return;
            }
            for (int i = 0; i < results.length(); i++) {
                JSONObject place = results.optJSONObject(i);
                String name = place.optString("name");
                LatLng at = latLng(place.optJSONObject("geometry").optJSONObject("location"));
                placeTitle.add(name);
                getlatlang.add(at);
                map.addMarker(new MarkerOptions().position(at).title(name).icon(BitmapDescriptorFactory.fromBitmap(Options.bitmap)));
            }
            // Refreshes a list page that already exists; a page created later shows the lists
            // itself in onViewCreated.
            for (Fragment page : getFragmentManager().getFragments()) {
                if (page instanceof PlacesList) {
                    ((PlacesList) page).show();
                }
            }
        });
    }

    /** The device's last known location, or null. */
    public static LatLng myLocation(Context context) {
        // Reads only the GPS provider's cached fix and asks for no new one. Without location
        // permission, this call throws SecurityException.
        Location l = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return l == null ? null : new LatLng(l.getLatitude(), l.getLongitude());
    }

    public static LatLng latLng(JSONObject location) {
        // optDouble gives NaN for a missing key instead of throwing.
        return new LatLng(location.optDouble("lat"), location.optDouble("lng"));
    }
}
