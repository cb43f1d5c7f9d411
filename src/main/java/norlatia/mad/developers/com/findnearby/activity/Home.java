/*
 * Shows the map layout and, once the map is ready, turns every tap into the saved home. Each tap
 * clears the map, puts one marker with Options.bitmap on the point, and writes the flag and the
 * coordinates to the preferences file. GetDairecyion extends this class only for onCreate.
 */
package norlatia.mad.developers.com.findnearby.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;

import norlatia.mad.developers.com.findnearby.Prafrances;
import norlatia.mad.developers.com.findnearby.R;

/** A tap on the map puts the home marker there and saves that point as the home. */
public class Home extends AppCompatActivity implements OnMapReadyCallback {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map);
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(final GoogleMap map) {
        map.setOnMapClickListener(point -> {
            // Clearing first keeps a single marker however many taps come.
            map.clear();
            map.addMarker(new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromBitmap(Options.bitmap)));
            // Coordinates are stored as strings, so 33.71 is saved as "33.71". apply writes to
            // disk in the background, but later reads in this process already see the new values.
            getSharedPreferences(Prafrances.myPrafrance, MODE_PRIVATE).edit().putString(Prafrances.isSaved, Prafrances.han)
                    .putString(Prafrances.lati, String.valueOf(point.latitude))
                    .putString(Prafrances.longi, String.valueOf(point.longitude)).apply();
            Toast.makeText(this, "Home Saved", Toast.LENGTH_SHORT).show();
        });
    }
}
