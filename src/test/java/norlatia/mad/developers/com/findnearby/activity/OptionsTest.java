package norlatia.mad.developers.com.findnearby.activity;

import static norlatia.mad.developers.com.findnearby.Device.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import norlatia.mad.developers.com.findnearby.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OptionsTest {
    /** Taps kind in section; what that started, or null. */
    static Intent pick(Activity options, String section, String kind) {
        tap(options.findViewById(R.id.recyler), section);
        tap(options.findViewById(R.id.recyler), kind);
        return shadowOf(options).getNextStartedActivity();
    }

    @Test
    public void headerTapOpensAndClosesItsSection() throws Exception {
        Activity options = launch();
        assertEquals(Arrays.asList("Religion", "Car", "Travilling"), texts(options.findViewById(R.id.recyler)).subList(0, 3));
        tap(options.findViewById(R.id.recyler), "Car");
        assertEquals(Arrays.asList("Car", "Gas Station", "Car Repair", "Car Wash", "Travilling"), texts(options.findViewById(R.id.recyler)).subList(1, 6));
        tap(options.findViewById(R.id.recyler), "Car");
        assertEquals(14, texts(options.findViewById(R.id.recyler)).size());
    }

    @Test
    public void itemOpensTabsForItsKind() throws Exception {
        ready();
        assertEquals(Tabs.class.getName(), pick(launch(), "Account", "ATM").getComponent().getClassName());
        assertEquals(Arrays.asList("ATM", "atm", 100), Arrays.asList(Options.titleName, Options.Lname, Options.bitmap.getWidth()));
    }

    @Test
    public void searchSuggestsFromFirstLetterAndOpensPickedKind() throws Exception {
        ready();
        Activity options = launch();
        Options.autoCompleteTextView.requestFocus();
        Options.autoCompleteTextView.setText("B");
        ListAdapter suggestions = Options.autoCompleteTextView.getAdapter();
        await(() -> suggestions.getCount() == 4);
        assertEquals("Bank", suggestions.getItem(2));
        Options.autoCompleteTextView.showDropDown();
        ListView dropDown = shadowOf(app()).getLatestListPopupWindow().getListView();
        dropDown.performItemClick(dropDown, 2, 2);
        assertEquals(Tabs.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Arrays.asList("Bank", "bank"), Arrays.asList(Options.titleName, Options.Lname));
    }

    @Test
    public void gatesStopThePick() throws Exception {
        Activity options = launch();
        assertNotNull(shadowOf(options).getLastRequestedPermission());
        shadowOf(options).clearNextStartedActivities();
        assertNull(pick(options, "Food", "Cafe"));
        ready();
        shadowOf((ConnectivityManager) options.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(options.findViewById(R.id.recyler), "Bakery");
        assertNull(shadowOf(options).getNextStartedActivity());
        toast("No Internet");
    }

    @Test
    public void providerOffShowsGpsDialogThatOpensSettings() throws Exception {
        ready();
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Activity options = launch();
        assertNull(pick(options, "Medical", "Hospital"));
        assertEquals("Alert", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(0));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Enable Gps");
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(options).getNextStartedActivity().getAction());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void homeItemOpensOptionDialog() throws Exception {
        ready();
        shadowOf(launch()).clickMenuItem(R.id.hhome);
        assertEquals("Option", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(0));
        ShadowDialog.getLatestDialog().findViewById(R.id.goHome).performClick();
        toast("You Have no Saevd Location");
    }
}
