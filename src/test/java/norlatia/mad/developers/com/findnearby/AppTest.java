/*
 * Drives the app through its screens with Robolectric: picking a kind from the sectioned list or
 * the search box, nearby places on the map and list pages, routes, saving and reaching home, and
 * the toast for each failure. Start's helpers do the setup: ready fixes permission, location and
 * the base URL; launch and start build activities; await runs the main looper while request
 * threads finish. Static state in MapsActivity and Options carries over between steps.
 */
package norlatia.mad.developers.com.findnearby;

import static norlatia.mad.developers.com.findnearby.Start.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.google.android.gms.maps.*;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

import norlatia.mad.developers.com.findnearby.activity.*;
import norlatia.mad.developers.com.findnearby.fragmentrs.MapsActivity;

/**
 * The 2000dp-tall screen lets all fourteen headers and an opened section be laid out at once,
 * which texts needs, since it counts only shown views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AppTest {
    final Context app = RuntimeEnvironment.getApplication();

    /**
     * Taps a header to open it, then a kind inside it. It returns whatever Options started, or
     * null when a check stopped the pick.
     */
    static Intent pick(Activity options, String section, String kind) {
        View list = options.findViewById(R.id.recyler);
        tap(list, section);
        tap(list, kind);
        return shadowOf(options).getNextStartedActivity();
    }

    static Tabs tabs(String section, String kind) throws Exception {
        // placeTitle is static and MapsActivity only appends to it, so it is emptied before each
        // new search.
        MapsActivity.placeTitle.clear();
        return start(pick(launch(), section, kind));
    }

    static GoogleMap map(FragmentActivity activity) {
        return ((SupportMapFragment) activity.getSupportFragmentManager().getFragments().get(0)).map;
    }

    static GoogleMap option(int action) throws Exception {
        Activity options = launch();
        // The hhome menu item opens the Option dialog. Clicking one of its buttons starts the
        // screen whose map is returned.
        shadowOf(options).clickMenuItem(R.id.hhome);
        ShadowDialog.getLatestDialog().findViewById(action).performClick();
        return map(start(shadowOf(options).getNextStartedActivity()));
    }

    static String route(GoogleMap map) throws Exception {
        await(() -> !map.polylines.isEmpty());
        String points = "";
        // Writes each point as lat,lng plus a space, so 33.70 shows as 33.7.
        for (LatLng point : map.polylines.get(0).points) {
            points += point.latitude + "," + point.longitude + " ";
        }
        return points;
    }

    static void toast(String text) throws Exception {
        // Waits for the toast, then asserts, so a timeout reports the text actually shown.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void headerTapOpensAndClosesItsSection() {
        View list = Robolectric.setupActivity(Options.class).findViewById(R.id.recyler);
        assertEquals(14, texts(list).size());
        tap(list, "Car");
        // Opening Car, the second header, inserts its three kinds, so Travilling moves from
        // position 2 to position 5.
        assertEquals("[Car, Gas Station, Car Repair, Car Wash, Travilling]", texts(list).subList(1, 6) + "");
        tap(list, "Car");
        assertEquals(14, texts(list).size());
    }

    @Test
    public void itemOpensTabsForItsKind() throws Exception {
        ready();
        Tabs tabs = start(pick(launch(), "Account", "ATM"));
        // Picking Account then ATM sets Options' shown name and Places type, and a marker bitmap
        // 100 pixels wide.
        assertEquals("ATM atm 100", Options.titleName + " " + Options.Lname + " " + Options.bitmap.getWidth());
    }

    @Test
    public void searchSuggestsFromFirstLetterAndOpensPickedKind() throws Exception {
        ready();
        Activity options = launch();
        Options.autoCompleteTextView.requestFocus();
        Options.autoCompleteTextView.setText("B");
        // Four names start with B: Bus Station, Book Store, Bank and Bakery, in that order, so
        // position 2 is Bank. The suggestions arrive after a delay, hence the wait.
        await(() -> Options.autoCompleteTextView.getAdapter().getCount() == 4);
        Options.autoCompleteTextView.showDropDown();
        ListView dropDown = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView();
        dropDown.performItemClick(dropDown, 2, 2);
        assertEquals(Tabs.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Bank bank", Options.titleName + " " + Options.Lname);
        // Creating and destroying another Options leaves the static search box null.
        Robolectric.buildActivity(Options.class).setup().destroy();
        assertNull(Options.autoCompleteTextView);
    }

    @Test
    public void gatesStopThePickAndGpsDialogOpensSettings() throws Exception {
        Activity options = launch();
        // Before ready, launching requests location permission, and a pick starts nothing.
        assertNotNull(shadowOf(options).getLastRequestedPermission());
        // Drops what launching already started, so pick sees only the result of its own taps.
        shadowOf(options).clearNextStartedActivities();
        assertNull(pick(options, "Food", "Cafe"));
        ready();
        // With the network provider off, the pick stops at an Alert dialog. Its Enable Gps button
        // opens the location settings and closes the dialog.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        assertNull(pick(options, "Medical", "Hospital"));
        assertEquals("Alert", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(0));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Enable Gps");
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(options).getNextStartedActivity().getAction());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ready();
        // ready has turned the provider back on. Removing the active network then stops the pick
        // with a No Internet toast.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull(pick(options, "Education", "School"));
        toast("No Internet");
    }

    @Test
    public void homeItemOpensOptionDialog() throws Exception {
        ready();
        shadowOf(launch()).clickMenuItem(R.id.hhome);
        assertEquals("Option", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(0));
        ShadowDialog.getLatestDialog().findViewById(R.id.goHome).performClick();
        toast("You Have no Saevd Location");
    }

    @Test
    public void tabsShowNearbyPlacesOfThePickedKindAndBackClearsThem() throws Exception {
        ready();
        Tabs tabs = tabs("Religion", "Mosque");
        await(() -> !MapsActivity.placeTitle.isEmpty());
        assertEquals("Mosque", tabs.getSupportActionBar().getTitle());
        // The names come from WebServices' answer, in its order, and the second result's marker
        // carries the shared bitmap.
        assertEquals("[Red Mosque, Blue Mosque]", MapsActivity.placeTitle + "");
        assertSame(Options.bitmap, map(tabs).markers.get(1).icon);
        tap(tabs.findViewById(R.id.bubbleTab), "List");
        assertEquals(1, ((ViewPager) tabs.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(texts(tabs.findViewById(R.id.viewPager)).contains("Blue Mosque"));
        tabs.onBackPressed();
        // Going back empties both static lists and the search text.
        assertEquals("[] [] ", MapsActivity.placeTitle + " " + MapsActivity.getlatlang + " " + Options.autoCompleteTextView.getText());
    }

    @Test
    public void listTapRoutesToThatPlace() throws Exception {
        ready();
        Tabs tabs = tabs("Religion", "Mosque");
        await(() -> !MapsActivity.placeTitle.isEmpty());
        ListView list = tabs.findViewById(android.R.id.list);
        // Row 1, Blue Mosque, becomes the destination. The route runs from ready's fixed point to
        // it in one step, two points in all.
        list.performItemClick(list, 1, 1);
        assertEquals("33.6844,73.0479 33.7,73.06 ", route(map(start(shadowOf(tabs).getNextStartedActivity()))));
    }

    @Test
    public void changeHomeSavesTheTappedPointAndGoHomeRoutesThere() throws Exception {
        ready();
        GoogleMap map = option(R.id.changeLocation);
        // Two taps leave one marker and only the second point saved. Go Home then routes from the
        // fixed point to 33.71,73.04.
        map.click(new LatLng(33.70, 73.05));
        map.click(new LatLng(33.71, 73.04));
        assertEquals(1, map.markers.size());
        assertEquals("han 33.71 73.04", prefs().getString(Prafrances.isSaved, "") + " " + prefs().getString(Prafrances.lati, "") + " " + prefs().getString(Prafrances.longi, ""));
        assertEquals("33.6844,73.0479 33.71,73.04 ", route(option(R.id.goHome)));
    }

    @Test
    public void failuresGiveAToast() throws Exception {
        ready();
        Prafrances.desti = new LatLng(33.71, 73.04);
        tabs("Visiting Place", "Zoo");
        toast("No Place Found");
        // Nothing answers at port 1 on loopback, so later requests get null: Request Failed on
        // Tabs and No Route Found on GetDairecyion.
        prefs().edit().putString(Prafrances.baseUrl, "http://127.0.0.1:1/maps/api/").commit();
        tabs("Car", "Car Wash");
        toast("Request Failed");
        start(new Intent(app, GetDairecyion.class));
        toast("No Route Found");
        // Without a last GPS fix, both screens stop with No Location before making any request.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        tabs("Food", "Cafe");
        toast("No Location");
        start(new Intent(app, GetDairecyion.class));
        toast("No Location");
    }
}
