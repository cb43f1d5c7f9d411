/*
 * Puts a RecylerAdapter on a grid of gridSpanCount columns. addSection only stores a closed header
 * with its items, and notifyDataSetChanged builds the rows, so added sections stay unseen until
 * that call.
 */
package norlatia.mad.developers.com.findnearby.adpterHelper;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

/** The sections on a grid, each header across a whole row. */
public class SectionedExpandableLayoutHelper {
    private final RecylerAdapter adapter;

    public SectionedExpandableLayoutHelper(Context context, RecyclerView recyclerView, ItemClickListener itemClickListener, final int gridSpanCount) {
        adapter = new RecylerAdapter(itemClickListener);
        GridLayoutManager layoutManager = new GridLayoutManager(context, gridSpanCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads the rows that update last built. With 3 columns, a header fills a whole
                // row and its three items share the next one.
                return adapter.rows.get(position) instanceof Section ? gridSpanCount : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void addSection(String section, ArrayList<Item> items) {
        adapter.sections.put(new Section(section), items);
    }

    public void notifyDataSetChanged() {
        adapter.update();
    }
}
