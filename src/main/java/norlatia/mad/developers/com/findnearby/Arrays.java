/*
 * Builds three parallel tables of fourteen sections with three kinds each: the shown names as
 * written, the Places types derived from those names, and the drawable ids derived from those
 * types. Static fields initialize from top to bottom, so NAMES must stay above TITLES, and TITLES
 * above IMAGES. The per-section fields and the flattened arrays all reuse these tables. Adding a
 * kind to NAMES therefore also needs a drawable named after its type.
 */
package norlatia.mad.developers.com.findnearby;

import java.util.Locale;
import java.util.stream.IntStream;
import java.util.stream.Stream;

/** Per section, in Options' order, each kind's shown NAME, Google Places type (Title) and image, the drawable of that name. */
public class Arrays {
    static final String[][] NAMES = {{"Mosque", "Church", "Hindu Temple"}, {"Gas Station", "Car Repair", "Car Wash"},
            {"Airport", "Bus Station", "Train Station"}, {"Movie Theater", "Amusement Park", "Night Club"},
            {"Supermarket", "Shopping Mall", "Book Store"}, {"Clothing Store", "Shoe Store", "Jewelry Store"},
            {"ATM", "Bank", "Insurance Agency"}, {"Hospital", "Pharmacy", "Dentist"}, {"Plumber", "Electrician", "Locksmith"},
            {"Restaurant", "Cafe", "Bakery"}, {"Police", "Post Office", "City Hall"}, {"School", "University", "Library"},
            {"Park", "Museum", "Zoo"}, {"Laundry", "Gym", "Veterinary Care"}};
    /** Each kind's Google Places type is its name in lower case, with _ for each space. */
    static final String[][] TITLES = Stream.of(NAMES).map(section -> Stream.of(section)
            .map(name -> name.toLowerCase(Locale.ROOT).replace(' ', '_')).toArray(String[]::new)).toArray(String[][]::new);
    /**
     * The ids are resolved once, when the class loads. A type with no matching R.drawable field
     * makes class initialization fail, with the IllegalStateException from drawable as the cause.
     */
    static final int[][] IMAGES = Stream.of(TITLES).map(section -> Stream.of(section).mapToInt(Arrays::drawable).toArray()).toArray(int[][]::new);

    /**
     * Each of these fields is the row array of NAMES itself, not a copy, so writing into one
     * changes the table; the Title and Images fields below share TITLES and IMAGES in the same
     * way.
     */
    public static final String[] relgionNAME = NAMES[0], carNAME = NAMES[1], travllingNAME = NAMES[2], entertainmentNAME = NAMES[3],
            storesNAME = NAMES[4], fashionNAME = NAMES[5], accountsNAME = NAMES[6], medicalNAME = NAMES[7], mentananceNAME = NAMES[8],
            foodNAME = NAMES[9], gocDepartmentNAME = NAMES[10], educationNMAE = NAMES[11], vistingPlceNAME = NAMES[12], otherName = NAMES[13];
    public static final String[] relgionTitle = TITLES[0], carTitle = TITLES[1], travllingTitle = TITLES[2], entertainmentTitle = TITLES[3],
            storesTitles = TITLES[4], fashionTitle = TITLES[5], accountsTitle = TITLES[6], medicalTitle = TITLES[7], mentananceTitle = TITLES[8],
            foodTitle = TITLES[9], gocDepartmentTitle = TITLES[10], educationTitle = TITLES[11], vistingPlceTitle = TITLES[12], otherTitle = TITLES[13];
    public static final int[] relogionImages = IMAGES[0], carImages = IMAGES[1], travlingImages = IMAGES[2], entertainmentImagers = IMAGES[3],
            storesImages = IMAGES[4], fashionImages = IMAGES[5], accountsImages = IMAGES[6], medicalImages = IMAGES[7], mentananceIamages = IMAGES[8],
            foodImages = IMAGES[9], govDeapartmentImaghes = IMAGES[10], educationImages = IMAGES[11], vistingPlacesImages = IMAGES[12], otherImages = IMAGES[13];

    /**
     * The tables are flattened section by section, so index 3 times section plus position names
     * the same kind in placesTitel, places and icons. ATM, the first kind of section 6, sits at 18
     * in all three.
     */
    public static final String[] placesTitel = Stream.of(NAMES).flatMap(Stream::of).toArray(String[]::new);
    public static final String[] places = Stream.of(TITLES).flatMap(Stream::of).toArray(String[]::new);
    public static final int[] icons = Stream.of(IMAGES).flatMapToInt(IntStream::of).toArray();

    static int drawable(String name) {
        try {
            // getInt(null) needs no instance because R.drawable fields are static. An unknown name
            // ends in NoSuchFieldException, which is caught as a ReflectiveOperationException.
            return R.drawable.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
