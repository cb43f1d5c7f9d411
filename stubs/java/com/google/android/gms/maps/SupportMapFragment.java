// Stand-in for the Google Maps Android API (see GoogleMap): a plain area.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * getMapAsync calls back immediately, unlike the real, later callback.
 */
public class SupportMapFragment extends Fragment {
    public final GoogleMap map = new GoogleMap();

    public void getMapAsync(OnMapReadyCallback callback) {
        callback.onMapReady(map);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(getContext());
        view.setBackgroundColor(0xFFE8EFD8);
        return view;
    }
}
