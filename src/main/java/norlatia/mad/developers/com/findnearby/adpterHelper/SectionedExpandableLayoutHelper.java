package norlatia.mad.developers.com.findnearby.adpterHelper;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Lays the sections out on a grid: each header spans the whole row and, while its section is
 * expanded, its items follow it, one a cell.
 */
public class SectionedExpandableLayoutHelper {
    private final LinkedHashMap<Section, ArrayList<Item>> sections = new LinkedHashMap<>();
    private final ArrayList<Object> rows = new ArrayList<>();
    private final RecylerAdapter adapter;

    public SectionedExpandableLayoutHelper(Context context, RecyclerView recyclerView, ItemClickListener itemClickListener, int gridSpanCount) {
        final GridLayoutManager layoutManager = new GridLayoutManager(context, gridSpanCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return rows.get(position) instanceof Section ? layoutManager.getSpanCount() : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RecylerAdapter(context, rows, itemClickListener, this);
        recyclerView.setAdapter(adapter);
    }

    public void addSection(String section, ArrayList<Item> items) {
        sections.put(new Section(section), items);
    }

    /** Opens a closed section or closes an open one. */
    void toggle(Section section) {
        section.isExpanded = !section.isExpanded;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        rows.clear();
        for (Section section : sections.keySet()) {
            rows.add(section);
            if (section.isExpanded) {
                rows.addAll(sections.get(section));
            }
        }
        adapter.notifyDataSetChanged();
    }
}
