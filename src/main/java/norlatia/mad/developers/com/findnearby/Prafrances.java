package norlatia.mad.developers.com.findnearby;

import com.google.android.gms.maps.model.LatLng;

/** The preferences file, its keys and the saved-flag value; desti is where GetDairecyion routes to. */
public class Prafrances {
    public static final String myPrafrance = "myPrafrance";
    public static final String isSaved = "isSaved";
    public static final String lati = "lati";
    public static final String longi = "longi";
    public static final String han = "han";
    /** The key of the Google web services' base URL; its default is R.string.baseUrl. */
    public static final String baseUrl = "baseUrl";
    public static LatLng desti;
}
