/*
 * Shows the results for the place chosen in Options as swipeable pages from TapAdapter, with
 * BubbleTab tabs linked to the ViewPager and the action bar titled from Options.titleName. On back
 * it clears the shared MapsActivity lists and the Options search text, then shows an interstitial.
 */
package norlatia.mad.developers.com.findnearby.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.github.florent37.bubbletab.BubbleTab;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import norlatia.mad.developers.com.findnearby.R;
import norlatia.mad.developers.com.findnearby.adpterHelper.TapAdapter;
import norlatia.mad.developers.com.findnearby.fragmentrs.MapsActivity;

public class Tabs extends AppCompatActivity {
    BubbleTab bubbleTab;
    ViewPager viewPager;
    InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        // Relies on Options having set titleName before starting this activity;
        // getSupportActionBar returns null if the theme has no action bar.
        getSupportActionBar().setTitle(Options.titleName);
        bubbleTab=(BubbleTab)findViewById(R.id.bubbleTab);
        viewPager=(ViewPager)findViewById(R.id.viewPager);
        viewPager.setAdapter(new TapAdapter(getSupportFragmentManager()));
        bubbleTab.setupWithViewPager(viewPager);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Loading starts here so the ad may be ready when back is pressed.
        interstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        interstitialAd.setAdUnitId(getString(R.string.ins));

        AdRequest new_adRequest = new AdRequest.Builder().build();

        interstitialAd.loadAd(new_adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (interstitialAd.isLoaded()) {

                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // These static lists outlive this screen, so they are emptied here before the next
        // selection fills them.
        MapsActivity.placeTitle.clear();
        MapsActivity.getlatlang.clear();
        // Options sets this field to null in onDestroy, hence the check.
        if (Options.autoCompleteTextView != null) {
            Options.autoCompleteTextView.setText("");
        }
        interstitialAd.show();
    }
}
