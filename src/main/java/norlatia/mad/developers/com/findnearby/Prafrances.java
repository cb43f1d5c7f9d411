package norlatia.mad.developers.com.findnearby;

import com.google.android.gms.maps.model.LatLng;

/**
 * The preferences file and its keys: the saved home (isSaved holds han once lati and longi are
 * stored) and baseUrl, the Google web services' base URL (default R.string.baseUrl).
 */
public class Prafrances {
    public static final String myPrafrance = "myPrafrance";
    public static final String isSaved = "isSaved";
    public static final String lati = "lati";
    public static final String longi = "longi";
    public static final String han = "han";
    public static final String baseUrl = "baseUrl";
    /** The destination GetDairecyion routes to. */
    public static LatLng desti;
}
