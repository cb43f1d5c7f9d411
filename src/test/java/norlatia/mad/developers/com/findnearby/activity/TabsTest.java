package norlatia.mad.developers.com.findnearby.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import norlatia.mad.developers.com.findnearby.Device;
import norlatia.mad.developers.com.findnearby.Prafrances;
import norlatia.mad.developers.com.findnearby.R;
import norlatia.mad.developers.com.findnearby.fragmentrs.MapsActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TabsTest {
    /** Picks kind on Options and starts the Tabs that the pick asks for. */
    static Tabs tabs(String section, String kind) throws Exception {
        MapsActivity.placeTitle.clear();
        MapsActivity.getlatlang.clear();
        return Device.start(Tabs.class, OptionsTest.pick(Device.launch(), section, kind));
    }

    @Test
    public void showsNearbyPlacesOfThePickedKindAndBackClearsThem() throws Exception {
        Device.ready();
        Tabs tabs = tabs("Religion", "Mosque");
        Device.await(() -> !MapsActivity.placeTitle.isEmpty());
        assertEquals("Mosque", tabs.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("Red Mosque", "Blue Mosque"), MapsActivity.placeTitle);
        GoogleMap map = Device.map(tabs);
        assertEquals(2, map.markers.size());
        assertEquals(33.69, map.markers.get(0).position.latitude, 1e-9);
        assertSame(Options.bitmap, map.markers.get(1).icon);
        Device.tap(tabs.findViewById(R.id.bubbleTab), "List");
        assertEquals(1, ((ViewPager) tabs.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(Device.texts(tabs.findViewById(R.id.viewPager)).containsAll(MapsActivity.placeTitle));
        tabs.onBackPressed();
        assertEquals(Arrays.asList(0, 0, ""), Arrays.asList(MapsActivity.placeTitle.size(), MapsActivity.getlatlang.size(),
                Options.autoCompleteTextView.getText().toString()));
        tabs("Account", "Bank");
        Device.await(() -> !MapsActivity.placeTitle.isEmpty());
        assertEquals(Arrays.asList("Civic Bank"), MapsActivity.placeTitle);
    }

    @Test
    public void failuresGiveAToast() throws Exception {
        Device.ready();
        tabs("Visiting Place", "Zoo");
        Device.toast("No Place Found");
        Device.services("http://127.0.0.1:1/maps/api/");
        tabs("Car", "Car Wash");
        Device.toast("Request Failed");
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        tabs("Food", "Cafe");
        Device.toast("No Location");
    }

    @Test
    public void listTapRoutesToThatPlace() throws Exception {
        Device.ready();
        Tabs tabs = tabs("Religion", "Mosque");
        Device.await(() -> !MapsActivity.placeTitle.isEmpty());
        ListView list = (ListView) tabs.findViewById(android.R.id.list);
        list.performItemClick(list, 1, 1);
        GetDairecyion route = Device.start(GetDairecyion.class, shadowOf(tabs).getNextStartedActivity());
        assertSame(MapsActivity.getlatlang.get(1), Prafrances.desti);
        GoogleMap map = Device.map(route);
        Device.await(() -> !map.polylines.isEmpty());
        LatLng from = map.polylines.get(0).points.get(0), to = map.polylines.get(0).points.get(1);
        assertEquals(Arrays.asList(Device.LAT, Device.LNG, 33.70, 73.06), Arrays.asList(from.latitude, from.longitude, to.latitude, to.longitude));
    }
}
