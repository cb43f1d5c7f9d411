package norlatia.mad.developers.com.findnearby;

import java.util.stream.IntStream;
import java.util.stream.Stream;

/**
 * The kinds of place, per section: the NAME shown, the Title (its Google Places type) and the
 * Images, of one length. placesTitel, places and icons join every section in that order.
 */
public class Arrays {
    public static final String[] relgionNAME = {"Mosque", "Church", "Hindu Temple"};
    public static final String[] relgionTitle = {"mosque", "church", "hindu_temple"};
    public static final int[] relogionImages = {R.drawable.mosque, R.drawable.church, R.drawable.hindu_temple};

    public static final String[] carNAME = {"Gas Station", "Car Repair", "Car Wash"};
    public static final String[] carTitle = {"gas_station", "car_repair", "car_wash"};
    public static final int[] carImages = {R.drawable.gas_station, R.drawable.car_repair, R.drawable.car_wash};

    public static final String[] travllingNAME = {"Airport", "Bus Station", "Train Station"};
    public static final String[] travllingTitle = {"airport", "bus_station", "train_station"};
    public static final int[] travlingImages = {R.drawable.airport, R.drawable.bus_station, R.drawable.train_station};

    public static final String[] entertainmentNAME = {"Movie Theater", "Amusement Park", "Night Club"};
    public static final String[] entertainmentTitle = {"movie_theater", "amusement_park", "night_club"};
    public static final int[] entertainmentImagers = {R.drawable.movie_theater, R.drawable.amusement_park, R.drawable.night_club};

    public static final String[] storesNAME = {"Supermarket", "Shopping Mall", "Book Store"};
    public static final String[] storesTitles = {"supermarket", "shopping_mall", "book_store"};
    public static final int[] storesImages = {R.drawable.supermarket, R.drawable.shopping_mall, R.drawable.book_store};

    public static final String[] fashionNAME = {"Clothing Store", "Shoe Store", "Jewelry Store"};
    public static final String[] fashionTitle = {"clothing_store", "shoe_store", "jewelry_store"};
    public static final int[] fashionImages = {R.drawable.clothing_store, R.drawable.shoe_store, R.drawable.jewelry_store};

    public static final String[] accountsNAME = {"ATM", "Bank", "Insurance Agency"};
    public static final String[] accountsTitle = {"atm", "bank", "insurance_agency"};
    public static final int[] accountsImages = {R.drawable.atm, R.drawable.bank, R.drawable.insurance_agency};

    public static final String[] medicalNAME = {"Hospital", "Pharmacy", "Dentist"};
    public static final String[] medicalTitle = {"hospital", "pharmacy", "dentist"};
    public static final int[] medicalImages = {R.drawable.hospital, R.drawable.pharmacy, R.drawable.dentist};

    public static final String[] mentananceNAME = {"Plumber", "Electrician", "Locksmith"};
    public static final String[] mentananceTitle = {"plumber", "electrician", "locksmith"};
    public static final int[] mentananceIamages = {R.drawable.plumber, R.drawable.electrician, R.drawable.locksmith};

    public static final String[] foodNAME = {"Restaurant", "Cafe", "Bakery"};
    public static final String[] foodTitle = {"restaurant", "cafe", "bakery"};
    public static final int[] foodImages = {R.drawable.restaurant, R.drawable.cafe, R.drawable.bakery};

    public static final String[] gocDepartmentNAME = {"Police", "Post Office", "City Hall"};
    public static final String[] gocDepartmentTitle = {"police", "post_office", "city_hall"};
    public static final int[] govDeapartmentImaghes = {R.drawable.police, R.drawable.post_office, R.drawable.city_hall};

    public static final String[] educationNMAE = {"School", "University", "Library"};
    public static final String[] educationTitle = {"school", "university", "library"};
    public static final int[] educationImages = {R.drawable.school, R.drawable.university, R.drawable.library};

    public static final String[] vistingPlceNAME = {"Park", "Museum", "Zoo"};
    public static final String[] vistingPlceTitle = {"park", "museum", "zoo"};
    public static final int[] vistingPlacesImages = {R.drawable.park, R.drawable.museum, R.drawable.zoo};

    public static final String[] otherName = {"Laundry", "Gym", "Veterinary Care"};
    public static final String[] otherTitle = {"laundry", "gym", "veterinary_care"};
    public static final int[] otherImages = {R.drawable.laundry, R.drawable.gym, R.drawable.veterinary_care};

    public static final String[] placesTitel = Stream.of(relgionNAME, carNAME, travllingNAME, entertainmentNAME,
            storesNAME, fashionNAME, accountsNAME, medicalNAME, mentananceNAME, foodNAME, gocDepartmentNAME,
            educationNMAE, vistingPlceNAME, otherName).flatMap(Stream::of).toArray(String[]::new);
    public static final String[] places = Stream.of(relgionTitle, carTitle, travllingTitle, entertainmentTitle,
            storesTitles, fashionTitle, accountsTitle, medicalTitle, mentananceTitle, foodTitle, gocDepartmentTitle,
            educationTitle, vistingPlceTitle, otherTitle).flatMap(Stream::of).toArray(String[]::new);
    public static final int[] icons = Stream.of(relogionImages, carImages, travlingImages, entertainmentImagers,
            storesImages, fashionImages, accountsImages, medicalImages, mentananceIamages, foodImages,
            govDeapartmentImaghes, educationImages, vistingPlacesImages, otherImages).flatMapToInt(IntStream::of).toArray();
}
