/*
 * Tests connectivity and runs the app's web requests. get builds the URL from a base stored in
 * preferences (falling back to R.string.baseUrl), then the query, then the API key. It fetches the
 * URL on a new thread and hands back the parsed JSON, or null on any failure, on the UI thread.
 */
package norlatia.mad.developers.com.findnearby.netHelper;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import norlatia.mad.developers.com.findnearby.Prafrances;
import norlatia.mad.developers.com.findnearby.R;

public class InternetConnection {
    public boolean checkConnection(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Asks a Google web service off the main thread; then gets its answer, or null. */
    public static void get(Activity activity, String query, Consumer<JSONObject> then) {
        String url = activity.getSharedPreferences(Prafrances.myPrafrance, Context.MODE_PRIVATE)
                .getString(Prafrances.baseUrl, activity.getString(R.string.baseUrl)) + query + "&key=" + activity.getString(R.string.key);
        new Thread(() -> {
            JSONObject answer = null;
            try (InputStream in = new URL(url).openStream()) {
                // With the \A delimiter, next returns the whole body at once. An empty body
                // throws, which leaves answer null.
                answer = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            } catch (Exception e) {
            }
            JSONObject found = answer;
            activity.runOnUiThread(() -> then.accept(found));
        }).start();
    }
}
