/*
 * Sets up the device for the app and drives its screens. The start test launches through the
 * launch intent and prints the section headers before and after opening Religion; the static
 * helpers serve AppTest. Activities are built through Robolectric's setup, and web requests finish
 * on their own threads. That is why await sleeps as well as idling the main looper.
 */
package norlatia.mad.developers.com.findnearby;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.*;
import android.location.*;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import webservices.WebServices;

/** Starts the app as its host would and prints what its screen shows; the host for the tests too. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class Start {
    /**
     * Kept static, so WebServices.start runs at most once while this class stays loaded.
     */
    static String services;

    @Test
    public void start() throws Exception {
        ready();
        View list = launch().findViewById(R.id.recyler);
        System.out.println("Sections: " + texts(list));
        tap(list, "Religion");
        System.out.println("Religion opened: " + texts(list));
    }

    /** Location granted, known and on; the app's web services on the stand-in. */
    public static void ready() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager lm = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        // Both providers are switched on, with a GPS fix at 33.6844,73.0479, the origin of every
        // route the tests expect.
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        lm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(33.6844);
        here.setLongitude(73.0479);
        lm.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        services = services == null ? WebServices.start() : services;
        // commit writes before returning, so the next screen reads the new base URL.
        prefs().edit().putString(Prafrances.baseUrl, services).commit();
    }

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(Prafrances.myPrafrance, Context.MODE_PRIVATE);
    }

    public static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent names the activity that the manifest marks as the launcher.
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public static <T extends Activity> T start(Intent intent) throws Exception {
        // setup creates, starts and resumes the activity. The intent needs an explicit component,
        // because that names the class to build.
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** Runs the main looper until done. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Runs at most 100 rounds, each with 50 ms of real sleep (so request threads can finish)
        // and 50 ms of looper time. On timeout it returns quietly, so callers assert afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The texts shown under view, in order. */
    public static ArrayList<String> texts(View view) {
        ArrayList<String> texts = new ArrayList<>();
        // isShown leaves out views that are hidden or sit inside a hidden parent.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** Taps the first view under view that shows text. */
    public static void tap(View view, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matching is a case-insensitive substring test, so the first match in traversal order
        // wins: Car finds the Car header before Car Repair. No match at all throws at get(0).
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // Idling runs the work the click posted, such as the adapter's refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
