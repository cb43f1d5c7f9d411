package norlatia.mad.developers.com.findnearby;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import webservices.WebServices;

/** The host's part in tests and the start example: the device, the web services, the screen. */
public class Device {
    static String services;

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Location granted, known and on, the app's web-service setting on the stand-in. */
    public static void ready() throws Exception {
        Application app = app();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager lm = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        lm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(33.6844);
        here.setLongitude(73.0479);
        lm.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        services(services = services == null ? WebServices.start() : services);
    }

    public static void services(String baseUrl) {
        app().getSharedPreferences(Prafrances.myPrafrance, Context.MODE_PRIVATE).edit().putString(Prafrances.baseUrl, baseUrl).commit();
    }

    /** The manifest's launcher activity, started. */
    public static Activity launch() throws Exception {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(Class.forName(intent.getComponent().getClassName()), intent);
    }

    public static <T extends Activity> T start(Class<?> type, Intent intent) {
        return Robolectric.buildActivity((Class<T>) type, intent).setup().get();
    }

    /** Runs the main looper until done, while background threads answer. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    public static void toast(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    public static GoogleMap map(FragmentActivity activity) {
        return ((SupportMapFragment) activity.getSupportFragmentManager().getFragments().get(0)).map;
    }

    /** The texts shown under view, in order. */
    public static ArrayList<String> texts(View view) {
        ArrayList<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** Taps the shown text under view. */
    public static void tap(View view, String text) {
        if (view instanceof TextView && texts(view).contains(text)) {
            view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (texts(((ViewGroup) view).getChildAt(i)).contains(text)) {
                tap(((ViewGroup) view).getChildAt(i), text);
            }
        }
        idle();
    }
}
