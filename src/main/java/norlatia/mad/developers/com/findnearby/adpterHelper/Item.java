/*
 * Immutable value for one grid cell: shown name, Places type, an index and a drawable id, read by
 * RecylerAdapter and handed to ItemClickListener; index has no getter.
 */
package norlatia.mad.developers.com.findnearby.adpterHelper;

public class Item {
    private final String name;
    private final String title;
    private final int index;
    private final int image;

    public Item(String name, String title, int index, int image) {
        this.name = name;
        this.title = title;
        this.index = index;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }
}
