/*
 * Flattens the ordered map of sections into rows: each header, followed by its items only while it
 * is open. Each row is bound to a TextView. Callers fill sections and then call update, which
 * rebuilds rows and refreshes the whole list. View types, binding and the grid's span lookup all
 * index into rows, so any change to sections stays unseen until update runs.
 */
package norlatia.mad.developers.com.findnearby.adpterHelper;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import norlatia.mad.developers.com.findnearby.R;

/** Each section's header and, while it is open, its items. */
public class RecylerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Insertion order sets the order of the headers. Keys compare by identity, so two sections
     * with the same name are both kept.
     */
    final LinkedHashMap<Section, ArrayList<Item>> sections = new LinkedHashMap<>();
    final ArrayList<Object> rows = new ArrayList<>();
    private final ItemClickListener itemClickListener;

    RecylerAdapter(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    void update() {
        rows.clear();
        for (Section section : sections.keySet()) {
            rows.add(section);
            if (section.isExpanded) {
                rows.addAll(sections.get(section));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id doubles as the view type, so onCreateViewHolder can inflate it as given.
        return rows.get(position) instanceof Section ? R.layout.section_header : R.layout.item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView text = (TextView) holder.itemView;
        if (rows.get(position) instanceof Section) {
            final Section section = (Section) rows.get(position);
            text.setText(section.name);
            text.setOnClickListener(view -> {
                // The tap toggles the section, then rebuilds the rows. Opening one header of
                // fourteen puts its three items right after it, making 17 rows.
                section.isExpanded = !section.isExpanded;
                update();
                itemClickListener.itemClicked(section);
            });
        } else {
            final Item item = (Item) rows.get(position);
            text.setText(item.getName());
            // Draws the kind's image above its name.
            text.setCompoundDrawablesWithIntrinsicBounds(0, item.getImage(), 0, 0);
            text.setOnClickListener(view -> itemClickListener.itemClicked(item));
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
