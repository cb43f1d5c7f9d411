/*
 * Gives Tabs' pager two pages, the map fragment at position 0 and the list at 1. getItem builds a
 * new fragment each time the pager asks for one.
 */
package norlatia.mad.developers.com.findnearby.adpterHelper;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import norlatia.mad.developers.com.findnearby.fragmentrs.MapsActivity;
import norlatia.mad.developers.com.findnearby.fragmentrs.PlacesList;

public class TapAdapter extends FragmentPagerAdapter {
    public TapAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new MapsActivity() : new PlacesList();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
