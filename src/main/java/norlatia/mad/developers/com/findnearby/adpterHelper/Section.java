package norlatia.mad.developers.com.findnearby.adpterHelper;

/**
 * A section header; its items show while it is expanded.
 */
public class Section {
    public final String name;
    public boolean isExpanded;

    public Section(String name) {
        this.name = name;
    }
}
