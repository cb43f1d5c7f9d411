/*
 * Lists MapsActivity.placeTitle. show runs when the view is made and again when MapsActivity gets
 * results, each time wrapping the same static list in a new adapter. A tap copies the entry at the
 * same index of getlatlang into Prafrances.desti, then starts GetDairecyion. The two lists must
 * therefore line up.
 */
package norlatia.mad.developers.com.findnearby.fragmentrs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import norlatia.mad.developers.com.findnearby.Prafrances;
import norlatia.mad.developers.com.findnearby.activity.GetDairecyion;

/** The list page of Tabs: the names in MapsActivity.placeTitle; a tap routes to that place. */
public class PlacesList extends ListFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        show();
    }

    void show() {
        setListAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, MapsActivity.placeTitle));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        Prafrances.desti = MapsActivity.getlatlang.get(position);
        startActivity(new Intent(getContext(), GetDairecyion.class));
    }
}
