/*
 * Presents place categories as sections of an expandable list, plus a search box over all place
 * titles, and turns a chosen place into shared static state for the next screen. Both entry
 * points, a list item click and a search suggestion click, pass the same gate: location permission
 * granted, a network connection, and both the GPS and network location providers on. Otherwise a
 * permission request, a toast or the GPS dialog appears instead. When the gate passes, titleName,
 * Lname and a 100x100 icon bitmap are written to static fields before Tabs is started, and Tabs
 * reads titleName from there. The menu's home item runs the same gate and then offers a dialog to
 * change the saved home or route to it.
 */
package norlatia.mad.developers.com.findnearby.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.Toast;

import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import norlatia.mad.developers.com.findnearby.Arrays;
import norlatia.mad.developers.com.findnearby.Prafrances;
import norlatia.mad.developers.com.findnearby.R;
import norlatia.mad.developers.com.findnearby.adpterHelper.Item;
import norlatia.mad.developers.com.findnearby.adpterHelper.ItemClickListener;
import norlatia.mad.developers.com.findnearby.adpterHelper.RecylerAdapter;
import norlatia.mad.developers.com.findnearby.adpterHelper.Section;
import norlatia.mad.developers.com.findnearby.adpterHelper.SectionedExpandableLayoutHelper;
import norlatia.mad.developers.com.findnearby.fragmentrs.MapsActivity;
import norlatia.mad.developers.com.findnearby.netHelper.InternetConnection;

public class Options extends AppCompatActivity implements ItemClickListener {
    /**
     * Request code sent with every location permission request from this class; the system hands
     * it back with the grant result so the result can be told apart from other requests.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    /**
     * Shared with other screens through the class rather than an Intent; Tabs shows it as its
     * action bar title, and it is overwritten on each successful selection.
     */
    public static String titleName;
    /**
     * Place key, written together with titleName on each selection; oprn also sets it before
     * opening MapsActivity.
     */
    public static String Lname;
    public static int pos;
    /**
     * Icon for the current selection, always rescaled to 100x100 pixels before it is stored; the
     * home dialog replaces it with the home drawable.
     */
    public static Bitmap bitmap;
     /**
      * Static so Tabs can clear the search text on back; it holds the view of the most recently
      * created Options until that screen is destroyed.
      */
     public static   AutoCompleteTextView autoCompleteTextView;
    RecyclerView recyclerView;
     RecylerAdapter adapter;
    SectionedExpandableLayoutHelper sectionedExpandableLayoutHelper;
    /**
     * Loaded in onCreate and shown when the user leaves with back.
     */
    InterstitialAd interstitialAd;

    /**
     * Builds one section per category from the parallel arrays in Arrays. For each section the
     * loop runs over the images array's length and reads the name and title arrays at the same
     * index, so those must be at least as long or an ArrayIndexOutOfBoundsException is thrown.
     * Each Item also gets its index i, which restarts at 0 in every section. Sections appear in
     * the order they are added, and the helper must already exist, so onCreate calls this only
     * after constructing it.
     */
    void data() {

        ArrayList<Item> itemArrayList = new ArrayList<Item>();

        for (int i = 0; i < Arrays.relogionImages.length; i++) {
            Item item = new Item(Arrays.relgionNAME[i], Arrays.relgionTitle[i], i, Arrays.relogionImages[i]);
            itemArrayList.add(item);
        }
        sectionedExpandableLayoutHelper.addSection("Religion", itemArrayList);
        // A new list is made rather than the old one cleared, so the list already passed to
        // addSection is left as it was.
        itemArrayList = new ArrayList<Item>();

        //for section #2
        for (int i = 0; i < Arrays.carImages.length; i++) {
            Item item = new Item(Arrays.carNAME[i], Arrays.carTitle[i], i, Arrays.carImages[i]);
            itemArrayList.add(item);
        }
        sectionedExpandableLayoutHelper.addSection("Car", itemArrayList);

        itemArrayList = new ArrayList<Item>();

        for (int i = 0; i < Arrays.travlingImages.length; i++) {
            Item item = new Item(Arrays.travllingNAME[i], Arrays.travllingTitle[i], i, Arrays.travlingImages[i]);
            itemArrayList.add(item);
        }
        sectionedExpandableLayoutHelper.addSection("Travilling", itemArrayList);
        itemArrayList = new ArrayList<>();
        for (int i = 0; i < Arrays.entertainmentImagers.length; i++) {
            Item item = new Item(Arrays.entertainmentNAME[i], Arrays.entertainmentTitle[i], i, Arrays.entertainmentImagers[i]);
            itemArrayList.add(item);
        }
        sectionedExpandableLayoutHelper.addSection("Entertainment", itemArrayList);
        itemArrayList = new ArrayList<>();
        for (int i = 0; i < Arrays.storesImages.length; i++) {
            Item item = new Item(Arrays.storesNAME[i], Arrays.storesTitles[i], i, Arrays.storesImages[i]);
            itemArrayList.add(item);
        }
        sectionedExpandableLayoutHelper.addSection("Store", itemArrayList);
        itemArrayList = new ArrayList<>();
        for (int i = 0; i < Arrays.fashionImages.length; i++) {
            Item item = new Item(Arrays.fashionNAME[i], Arrays.fashionTitle[i], i, Arrays.fashionImages[i]);
            itemArrayList.add(item);
        }
        sectionedExpandableLayoutHelper.addSection("Fashion", itemArrayList);
        itemArrayList = new ArrayList<>();
        for (int i = 0; i < Arrays.accountsImages.length; i++) {
            Item item = new Item(Arrays.accountsNAME[i], Arrays.accountsTitle[i], i, Arrays.accountsImages[i]);
            itemArrayList.add(item);
        }
        sectionedExpandableLayoutHelper.addSection("Account", itemArrayList);
        itemArrayList = new ArrayList<>();
        for (int i = 0; i < Arrays.medicalImages.length; i++) {
            Item item = new Item(Arrays.medicalNAME[i], Arrays.medicalTitle[i], i, Arrays.medicalImages[i]);
            itemArrayList.add(item);
        }
        sectionedExpandableLayoutHelper.addSection("Medical", itemArrayList);
        itemArrayList = new ArrayList<>();
        for (int i = 0; i < Arrays.mentananceIamages.length; i++) {
            Item item = new Item(Arrays.mentananceNAME[i], Arrays.mentananceTitle[i], i, Arrays.mentananceIamages[i]);
            itemArrayList.add(item);
        }
        sectionedExpandableLayoutHelper.addSection("Maintenance", itemArrayList);
        itemArrayList = new ArrayList<>();
        for (int i = 0; i < Arrays.foodImages.length; i++) {
            Item item = new Item(Arrays.foodNAME[i], Arrays.foodTitle[i], i, Arrays.foodImages[i]);
            itemArrayList.add(item);
        }
        sectionedExpandableLayoutHelper.addSection("Food", itemArrayList);
        itemArrayList = new ArrayList<>();
        for (int i = 0; i < Arrays.govDeapartmentImaghes.length; i++) {
            Item item = new Item(Arrays.gocDepartmentNAME[i], Arrays.gocDepartmentTitle[i], i, Arrays.govDeapartmentImaghes[i]);
            itemArrayList.add(item);
        }
        sectionedExpandableLayoutHelper.addSection("Government Department", itemArrayList);
        itemArrayList = new ArrayList<>();
        for (int i = 0; i < Arrays.educationImages.length; i++) {
            Item item = new Item(Arrays.educationNMAE[i], Arrays.educationTitle[i], i, Arrays.educationImages[i]);
            itemArrayList.add(item);
        }
        sectionedExpandableLayoutHelper.addSection("Education", itemArrayList);
        itemArrayList = new ArrayList<>();
        for (int i = 0; i < Arrays.vistingPlacesImages.length; i++) {
            Item item = new Item(Arrays.vistingPlceNAME[i], Arrays.vistingPlceTitle[i], i, Arrays.vistingPlacesImages[i]);
            itemArrayList.add(item);
        }
        sectionedExpandableLayoutHelper.addSection("Visiting Place", itemArrayList);
        itemArrayList = new ArrayList<>();
        for (int i = 0; i < Arrays.otherImages.length; i++) {
            Item item = new Item(Arrays.otherName[i], Arrays.otherTitle[i], i, Arrays.otherImages[i]);
            itemArrayList.add(item);
        }
        sectionedExpandableLayoutHelper.addSection("Other", itemArrayList);


        // Refreshes the RecyclerView once, after all sections are in place, rather than after each
        // addSection.
        sectionedExpandableLayoutHelper.notifyDataSetChanged();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.options);

        // findViewById only works here because setContentView has already inflated the layout.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Loading starts at creation so the ad has time to be ready by the time onBackPressed
        // shows it; the ad unit ID comes from a string resource.
        interstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        interstitialAd.setAdUnitId(getString(R.string.ins));

        AdRequest n_adRequest = new AdRequest.Builder().build();

        interstitialAd.loadAd(n_adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (interstitialAd.isLoaded()) {

                }
            }
        });
        // Runtime permission checks exist only from Android 6.0 (API 23); on older versions the
        // install-time grant applies. Here the boolean result is not used; the call only raises
        // the request at startup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkLocationPermission();

        }

        recyclerView = (RecyclerView) findViewById(R.id.recyler);
        // The activity is passed both as context and as the ItemClickListener, so list taps arrive
        // in itemClicked(Item) below.
        sectionedExpandableLayoutHelper = new SectionedExpandableLayoutHelper(this, recyclerView, this, 3);


        // Must come after the helper is created, since data() adds its sections to it.
        data();
        autoCompleteTextView = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView);
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, Arrays.placesTitel);
        // A threshold of 1 shows suggestions from the first typed character; they are drawn from
        // Arrays.placesTitel.
        autoCompleteTextView.setThreshold(1);
        autoCompleteTextView.setAdapter(adapter);
        autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // checkLocationPermission returns false right after issuing a request, so a first
                // tap without the grant only raises the prompt; the user must pick the suggestion
                // again once permission is granted.
                if (checkLocationPermission()) {

                    final InternetConnection c = new InternetConnection();
                    if (c.checkConnection(getApplicationContext())) {
                        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                        //gps not enable
                        boolean gps_enabled = false;
                        boolean network_enabled = false;
                        // Any exception from isProviderEnabled is swallowed and leaves the flag
                        // false, so an error counts the same as a disabled provider.
                        try {
                            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                        } catch (Exception ex) {
                        }
                        try {
                            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                        } catch (Exception ex) {
                        }
                        // The code goes on only when both providers are enabled; each of the other
                        // three combinations shows the same GPS dialog.
                        if (!gps_enabled && !network_enabled) {
                            gpaDialog("GPS not enabled \n" + " Enable it and set it on 'high accuary'");
                        } else if (!gps_enabled && network_enabled) {
                            gpaDialog("GPS not enabled \n" + " Enable it and set it on 'high accuary'");
                        } else if (gps_enabled && !network_enabled) {
                            gpaDialog("GPS not enabled \n" + " Enable it and set it on 'high accuary'");
                        } else if (gps_enabled && network_enabled) {
                            // position indexes the filtered suggestion list, not placesTitel, so
                            // the picked text is looked up by scanning placesTitel. The matching
                            // index i then selects the icon and place key from Arrays.icons and
                            // Arrays.places, which must line up with placesTitel. Example: if the
                            // picked text equals placesTitel[4], icons[4] and places[4] are used.
                            for (int i = 0; i < Arrays.placesTitel.length; i++) {

                                if (adapter.getItem(position).matches(Arrays.placesTitel[i])) {

                                    // The cast requires the icon resource to be a bitmap drawable;
                                    // a vector or shape drawable would throw ClassCastException.
                                    // Scaling to 100x100 with filtering off gives the fixed size
                                    // that other screens read from Options.bitmap.
                                    Options.bitmap = Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(Arrays.icons[i])).getBitmap(), 100, 100, false);

                                    Options.titleName = adapter.getItem(position);
                                    Options.Lname = Arrays.places[i];
                                    // The static fields are set before startActivity so Tabs finds
                                    // them filled when its onCreate runs.
                                    startActivity(new Intent(getApplicationContext(), Tabs.class));
                                }
                            }

                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_LONG).show();
                    }

                }

            }
        });


    }

    /**
     * Sets the place key and opens MapsActivity directly, without the permission, network and GPS
     * checks the other entry points make.
     */
    void oprn(String name) {
        Lname = name;
        startActivity(new Intent(this, MapsActivity.class));
    }


    /**
     * Returns true only if fine location is already granted. Otherwise it sends the request and
     * returns false at once, before the user answers.
     */
    public boolean checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);


            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            }
            return false;
        } else {

            return true;
        }
    }

    /**
     * Shows a modal whose body text is msg and whose single button opens the system location
     * settings and then dismisses the dialog. Callers use it whenever either location provider is
     * off.
     */
    void gpaDialog(String msg) {
        final NiftyDialogBuilder dialog = NiftyDialogBuilder.getInstance(this);
        dialog.withTitle("Alert");
        dialog.withDialogColor("#009688");
        dialog.withDuration(500);
        dialog.withEffect(Effectstype.Slidetop);
        dialog.withMessage(msg);
        dialog.withButton1Text("Enable Gps");
        dialog.setButton1Click(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Offers two image buttons from R.layout.home_dialog: one opens Home to pick a new home, the
     * other routes to the saved home through GetDairecyion.
     */
    void homeDialg() {

        final NiftyDialogBuilder dialog_ = NiftyDialogBuilder.getInstance(this);
        dialog_.withTitle("Option");
        dialog_.withDialogColor("#009688");
        dialog_.withDuration(500);
        dialog_.withEffect(Effectstype.Fliph);
        // The custom view has to be set before the findViewById calls below, because both image
        // views live in that layout.
        dialog_.setCustomView(R.layout.home_dialog, this);
        ImageView changeHome = (ImageView) dialog_.findViewById(R.id.changeLocation);
        ImageView goHome = (ImageView) dialog_.findViewById(R.id.goHome);
        changeHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The home icon replaces the selection icon, at the same 100x100 size used
                // elsewhere.
                Options.bitmap = Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.home)).getBitmap(), 100, 100, false);

                startActivity(new Intent(getApplicationContext(), Home.class));
                dialog_.dismiss();
            }
        });
        goHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The saved flag must match Prafrances.han before any coordinates are read;
                // otherwise a toast reports that there is no saved location.
                SharedPreferences sharedPreferences = getSharedPreferences(Prafrances.myPrafrance, MODE_PRIVATE);
                String is = sharedPreferences.getString(Prafrances.isSaved, "");
                if (is.matches(Prafrances.han)) {

                    String getLati = sharedPreferences.getString(Prafrances.lati, "");
                    String getLong = sharedPreferences.getString(Prafrances.longi, "");
                    // Double.parseDouble throws NumberFormatException if a stored coordinate
                    // string is not a number.
                    double lati = Double.parseDouble(getLati);
                    double lon = Double.parseDouble(getLong);
                    // The destination is handed over through the static Prafrances.desti, so it is
                    // set before GetDairecyion starts.
                    Prafrances.desti = new LatLng(lati, lon);

                    Options.bitmap = Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.home)).getBitmap(), 100, 100, false);
                    startActivity(new Intent(getApplicationContext(), GetDairecyion.class));
                    dialog_.dismiss();
                } else {
                    Toast.makeText(Options.this, "You Have no Saevd Location", Toast.LENGTH_SHORT).show();
                }
            }
        });

        dialog_.show();

    }

    /**
     * Handles a tap on a list item with the same gate as the search box. On success the item's
     * image, name and title become bitmap, titleName and Lname, and Tabs is opened.
     */
    @Override
    public void itemClicked(Item item) {

        // As in the search handler, a missing permission only raises the request, and the tap must
        // be repeated once it is granted.
        if (checkLocationPermission()) {

            final InternetConnection c = new InternetConnection();
            if (c.checkConnection(Options.this)) {
                LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                //gps not enable
                boolean gps_enabled = false;
                boolean network_enabled = false;
                try {
                    gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                } catch (Exception ex) {
                }
                try {
                    network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                } catch (Exception ex) {
                }
                if (!gps_enabled && !network_enabled) {
                    gpaDialog("GPS not enabled \n" + " Enable it and set it on 'high accuary'");
                } else if (!gps_enabled && network_enabled) {
                    gpaDialog("GPS not enabled \n" + " Enable it and set it on 'high accuary'");
                } else if (gps_enabled && !network_enabled) {
                    gpaDialog("GPS not enabled \n" + " Enable it and set it on 'high accuary'");
                } else if (gps_enabled && network_enabled) {

                    bitmap = Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(item.getImage())).getBitmap(), 100, 100, false);

                    titleName = item.getName();
                    Lname = item.getTitle();
                    startActivity(new Intent(this, Tabs.class));
                }
            } else {
                Toast.makeText(this, "No Internet", Toast.LENGTH_LONG).show();
            }

        }

    }

    @Override
    public void itemClicked(Section section) {

    }

    /**
     * Clears the static reference only while it still points at this activity's own view; if a
     * newer Options has since replaced it, that newer view is kept.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (autoCompleteTextView == findViewById(R.id.autoCompleteTextView)) {
            autoCompleteTextView = null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);

        return true;
    }

    /**
     * For the home item this always returns true, consuming the event even when a check fails;
     * other items fall through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.hhome) {
            if (checkLocationPermission()) {

                final InternetConnection c = new InternetConnection();
                if (c.checkConnection(this)) {
                    LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    //gps not enable
                    boolean gps_enabled = false;
                    boolean network_enabled = false;
                    try {
                        gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    } catch (Exception ex) {
                    }
                    try {
                        network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                    } catch (Exception ex) {
                    }
                    if (!gps_enabled && !network_enabled) {
                        gpaDialog("GPS not enabled \n" + " Enable it and set it on 'high accuary'");
                    } else if (!gps_enabled && network_enabled) {
                        gpaDialog("GPS not enabled \n" + " Enable it and set it on 'high accuary'");
                    } else if (gps_enabled && !network_enabled) {
                        gpaDialog("GPS not enabled \n" + " Enable it and set it on 'high accuary'");
                    } else if (gps_enabled && network_enabled) {
                        // Reached only with permission granted, a connection present and both
                        // providers on.
                        homeDialg();
                    }

                } else {
                    Toast.makeText(this, "No Internet", Toast.LENGTH_SHORT).show();
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The interstitial is shown after the default back handling has run.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        interstitialAd.show();
    }
}
