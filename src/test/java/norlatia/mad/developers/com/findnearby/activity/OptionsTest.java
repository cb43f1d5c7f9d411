package norlatia.mad.developers.com.findnearby.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import norlatia.mad.developers.com.findnearby.Device;
import norlatia.mad.developers.com.findnearby.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OptionsTest {
    /** Opens section, taps kind and returns what that started, or null. */
    public static Intent pick(Activity options, String section, String kind) {
        Device.tap(options.findViewById(R.id.recyler), section);
        Device.tap(options.findViewById(R.id.recyler), kind);
        return shadowOf(options).getNextStartedActivity();
    }

    @Test
    public void headerTapOpensAndClosesItsSection() throws Exception {
        Activity options = Device.launch();
        assertEquals(Arrays.asList("Religion", "Car", "Travilling", "Entertainment", "Store", "Fashion", "Account", "Medical",
                "Maintenance", "Food", "Government Department", "Education", "Visiting Place", "Other"), Device.texts(options.findViewById(R.id.recyler)));
        Device.tap(options.findViewById(R.id.recyler), "Car");
        assertEquals(Arrays.asList("Religion", "Car", "Gas Station", "Car Repair", "Car Wash", "Travilling"),
                Device.texts(options.findViewById(R.id.recyler)).subList(0, 6));
        Device.tap(options.findViewById(R.id.recyler), "Car");
        assertEquals(14, Device.texts(options.findViewById(R.id.recyler)).size());
    }

    @Test
    public void itemOpensTabsForItsKind() throws Exception {
        Device.ready();
        Activity options = Device.launch();
        assertEquals(Tabs.class.getName(), pick(options, "Religion", "Mosque").getComponent().getClassName());
        assertEquals(Arrays.asList("Mosque", "mosque", 100), Arrays.asList(Options.titleName, Options.Lname, Options.bitmap.getWidth()));
        assertEquals(Tabs.class.getName(), pick(options, "Account", "ATM").getComponent().getClassName());
        assertEquals(Arrays.asList("ATM", "atm"), Arrays.asList(Options.titleName, Options.Lname));
    }

    @Test
    public void searchSuggestsFromFirstLetterAndOpensPickedKind() throws Exception {
        Device.ready();
        Activity options = Device.launch();
        Options.autoCompleteTextView.requestFocus();
        Options.autoCompleteTextView.setText("B");
        ListAdapter suggestions = Options.autoCompleteTextView.getAdapter();
        Device.await(() -> suggestions.getCount() < 42);
        assertEquals(Arrays.asList("Bus Station", "Book Store", "Bank", "Bakery"), Arrays.asList(
                suggestions.getItem(0), suggestions.getItem(1), suggestions.getItem(2), suggestions.getItem(3)));
        Options.autoCompleteTextView.showDropDown();
        ListView dropDown = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView();
        dropDown.performItemClick(dropDown, 2, 2);
        assertEquals(Tabs.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Arrays.asList("Bank", "bank"), Arrays.asList(Options.titleName, Options.Lname));
    }

    @Test
    public void gatesStopThePick() throws Exception {
        Activity options = Device.launch();
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION),
                Arrays.asList(shadowOf(options).getLastRequestedPermission().requestedPermissions));
        shadowOf(options).clearNextStartedActivities();
        assertNull(pick(options, "Food", "Cafe"));
        Device.ready();
        ConnectivityManager cm = (ConnectivityManager) options.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Device.tap(options.findViewById(R.id.recyler), "Bakery");
        assertNull(shadowOf(options).getNextStartedActivity());
        Device.toast("No Internet");
    }

    @Test
    public void providerOffShowsGpsDialogThatOpensSettings() throws Exception {
        Device.ready();
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Activity options = Device.launch();
        assertNull(pick(options, "Medical", "Hospital"));
        assertEquals("Alert", Device.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(0));
        Device.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Enable Gps");
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(options).getNextStartedActivity().getAction());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void homeItemOpensOptionDialog() throws Exception {
        Device.ready();
        Activity options = Device.launch();
        shadowOf(options).clickMenuItem(R.id.hhome);
        assertEquals("Option", Device.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(0));
        ShadowDialog.getLatestDialog().findViewById(R.id.goHome).performClick();
        Device.toast("You Have no Saevd Location");
    }
}
