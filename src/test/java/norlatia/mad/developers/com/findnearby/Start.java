package norlatia.mad.developers.com.findnearby;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Starts the app under Robolectric as a device would, and prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class Start {
    @Test
    public void start() throws Exception {
        Device.ready();
        Activity options = Device.launch();
        System.out.println("Sections: " + Device.texts(options.findViewById(R.id.recyler)));
        Device.tap(options.findViewById(R.id.recyler), "Religion");
        System.out.println("Religion opened: " + Device.texts(options.findViewById(R.id.recyler)));
    }
}
