package norlatia.mad.developers.com.findnearby.adpterHelper;

/**
 * A header; while isExpanded is true, its items follow it in the adapter's rows.
 */
public class Section {
    final String name;
    boolean isExpanded;

    Section(String name) {
        this.name = name;
    }
}
