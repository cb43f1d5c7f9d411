/*
 * Names the preferences file and the keys that Home, InternetConnection and the tests share; desti
 * carries the picked place from PlacesList to GetDairecyion.
 */
package norlatia.mad.developers.com.findnearby;

import com.google.android.gms.maps.model.LatLng;

public class Prafrances {
    public static final String myPrafrance = "myPrafrance";
    public static final String isSaved = "isSaved";
    public static final String lati = "lati";
    public static final String longi = "longi";
    public static final String han = "han";
    /** The Google web services' base URL; default R.string.baseUrl. */
    public static final String baseUrl = "baseUrl";
    public static LatLng desti;
}
