package norlatia.mad.developers.com.findnearby.activity;

import static norlatia.mad.developers.com.findnearby.Device.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import norlatia.mad.developers.com.findnearby.*;
import norlatia.mad.developers.com.findnearby.fragmentrs.MapsActivity;

/** Tabs, Home and GetDairecyion, started as Options starts them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MapsTest {
    final SharedPreferences saved = app().getSharedPreferences(Prafrances.myPrafrance, Context.MODE_PRIVATE);

    static Tabs tabs(String section, String kind) throws Exception {
        MapsActivity.placeTitle.clear();
        return start(Tabs.class, OptionsTest.pick(launch(), section, kind));
    }

    /** Taps action in the Option dialog; the map of the activity that starts. */
    static GoogleMap option(int action, Class<?> type) throws Exception {
        Activity options = launch();
        shadowOf(options).clickMenuItem(R.id.hhome);
        ShadowDialog.getLatestDialog().findViewById(action).performClick();
        return map(start(type, shadowOf(options).getNextStartedActivity()));
    }

    /** The end of the route drawn, which starts at the device. */
    static String routeEnd(GoogleMap map) throws Exception {
        await(() -> !map.polylines.isEmpty());
        LatLng from = map.polylines.get(0).points.get(0), to = map.polylines.get(0).points.get(1);
        assertEquals(Arrays.asList(33.6844, 73.0479), Arrays.asList(from.latitude, from.longitude));
        return to.latitude + "," + to.longitude;
    }

    @Test
    public void tabsShowNearbyPlacesOfThePickedKindAndBackClearsThem() throws Exception {
        ready();
        Tabs tabs = tabs("Religion", "Mosque");
        await(() -> !MapsActivity.placeTitle.isEmpty());
        assertEquals("Mosque", tabs.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("Red Mosque", "Blue Mosque"), MapsActivity.placeTitle);
        assertSame(Options.bitmap, map(tabs).markers.get(1).icon);
        tap(tabs.findViewById(R.id.bubbleTab), "List");
        assertEquals(1, ((ViewPager) tabs.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(texts(tabs.findViewById(R.id.viewPager)).contains("Blue Mosque"));
        tabs.onBackPressed();
        assertEquals(Arrays.asList(0, 0, ""), Arrays.asList(MapsActivity.placeTitle.size(), MapsActivity.getlatlang.size(),
                Options.autoCompleteTextView.getText().toString()));
    }

    @Test
    public void listTapRoutesToThatPlace() throws Exception {
        ready();
        Tabs tabs = tabs("Religion", "Mosque");
        await(() -> !MapsActivity.placeTitle.isEmpty());
        ListView list = tabs.findViewById(android.R.id.list);
        list.performItemClick(list, 1, 1);
        assertEquals("33.7,73.06", routeEnd(map(start(GetDairecyion.class, shadowOf(tabs).getNextStartedActivity()))));
    }

    @Test
    public void changeHomeSavesTheTappedPoint() throws Exception {
        ready();
        GoogleMap map = option(R.id.changeLocation, Home.class);
        map.click(new LatLng(33.70, 73.05));
        map.click(new LatLng(33.71, 73.04));
        assertEquals(1, map.markers.size());
        assertEquals(Arrays.asList(Prafrances.han, "33.71", "73.04"), Arrays.asList(saved.getString(Prafrances.isSaved, ""),
                saved.getString(Prafrances.lati, ""), saved.getString(Prafrances.longi, "")));
    }

    @Test
    public void goHomeRoutesToTheSavedHome() throws Exception {
        ready();
        saved.edit().putString(Prafrances.isSaved, Prafrances.han).putString(Prafrances.lati, "33.71").putString(Prafrances.longi, "73.04").commit();
        assertEquals("33.71,73.04", routeEnd(option(R.id.goHome, GetDairecyion.class)));
    }

    @Test
    public void failuresGiveAToast() throws Exception {
        ready();
        tabs("Visiting Place", "Zoo");
        toast("No Place Found");
        services("http://127.0.0.1:1/maps/api/");
        tabs("Car", "Car Wash");
        toast("Request Failed");
        start(GetDairecyion.class, null);
        toast("No Route Found");
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        tabs("Food", "Cafe");
        toast("No Location");
        start(GetDairecyion.class, null);
        toast("No Location");
    }
}
