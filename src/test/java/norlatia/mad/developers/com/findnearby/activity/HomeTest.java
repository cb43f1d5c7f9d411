package norlatia.mad.developers.com.findnearby.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import norlatia.mad.developers.com.findnearby.Device;
import norlatia.mad.developers.com.findnearby.Prafrances;
import norlatia.mad.developers.com.findnearby.R;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    static final SharedPreferences saved = RuntimeEnvironment.getApplication().getSharedPreferences(Prafrances.myPrafrance, Context.MODE_PRIVATE);

    /** Taps the Option dialog's action on Options and starts the activity it asks for. */
    static <T extends Activity> T option(int action, Class<T> type) throws Exception {
        Activity options = Device.launch();
        shadowOf(options).clickMenuItem(R.id.hhome);
        ShadowDialog.getLatestDialog().findViewById(action).performClick();
        return Device.start(type, shadowOf(options).getNextStartedActivity());
    }

    @Test
    public void changeHomeSavesTheTappedPoint() throws Exception {
        Device.ready();
        GoogleMap map = Device.map(option(R.id.changeLocation, Home.class));
        map.click(new LatLng(33.70, 73.05));
        map.click(new LatLng(33.71, 73.04));
        assertEquals(1, map.markers.size());
        assertEquals(Arrays.asList(Prafrances.han, "33.71", "73.04"), Arrays.asList(saved.getString(Prafrances.isSaved, ""),
                saved.getString(Prafrances.lati, ""), saved.getString(Prafrances.longi, "")));
    }

    @Test
    public void goHomeRoutesToTheSavedHome() throws Exception {
        Device.ready();
        saved.edit().putString(Prafrances.isSaved, Prafrances.han).putString(Prafrances.lati, "33.71").putString(Prafrances.longi, "73.04").commit();
        GoogleMap map = Device.map(option(R.id.goHome, GetDairecyion.class));
        Device.await(() -> !map.polylines.isEmpty());
        LatLng from = map.polylines.get(0).points.get(0), to = map.polylines.get(0).points.get(1);
        assertEquals(Arrays.asList(Device.LAT, Device.LNG, 33.71, 73.04), Arrays.asList(from.latitude, from.longitude, to.latitude, to.longitude));
    }

    @Test
    public void routeFailuresGiveAToast() throws Exception {
        Device.ready();
        Prafrances.desti = new LatLng(33.71, 73.04);
        Device.services("http://127.0.0.1:1/maps/api/");
        Device.start(GetDairecyion.class, null);
        Device.toast("No Route Found");
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        Device.start(GetDairecyion.class, null);
        Device.toast("No Location");
    }
}
