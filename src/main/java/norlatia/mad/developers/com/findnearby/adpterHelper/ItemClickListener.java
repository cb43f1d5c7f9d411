/*
 * Taps that RecylerAdapter reports: one method for item cells, one for section headers.
 */
package norlatia.mad.developers.com.findnearby.adpterHelper;

public interface ItemClickListener {
    void itemClicked(Item item);

    void itemClicked(Section section);
}
