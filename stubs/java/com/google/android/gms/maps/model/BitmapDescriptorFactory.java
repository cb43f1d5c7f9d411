// Stand-in for the Google Maps Android API (see GoogleMap).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Returns the Bitmap, not a BitmapDescriptor.
 */
public class BitmapDescriptorFactory {
    public static Bitmap fromBitmap(Bitmap bitmap) {
        return bitmap;
    }
}
