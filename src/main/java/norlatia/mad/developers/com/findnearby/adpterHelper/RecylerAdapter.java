package norlatia.mad.developers.com.findnearby.adpterHelper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import norlatia.mad.developers.com.findnearby.R;

/**
 * Shows the rows of SectionedExpandableLayoutHelper: a Section as a header, an Item as its icon
 * above its name.
 */
public class RecylerAdapter extends RecyclerView.Adapter<RecylerAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<Object> rows;
    private final ItemClickListener itemClickListener;
    private final SectionedExpandableLayoutHelper helper;

    RecylerAdapter(Context context, ArrayList<Object> rows, ItemClickListener itemClickListener, SectionedExpandableLayoutHelper helper) {
        this.context = context;
        this.rows = rows;
        this.itemClickListener = itemClickListener;
        this.helper = helper;
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof Section ? R.layout.section_header : R.layout.item;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder((TextView) LayoutInflater.from(context).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Object row = rows.get(position);
        if (row instanceof Section) {
            holder.text.setText(((Section) row).name);
            holder.text.setOnClickListener(view -> {
                helper.toggle((Section) row);
                itemClickListener.itemClicked((Section) row);
            });
        } else {
            holder.text.setText(((Item) row).getName());
            holder.text.setCompoundDrawablesWithIntrinsicBounds(0, ((Item) row).getImage(), 0, 0);
            holder.text.setOnClickListener(view -> itemClickListener.itemClicked((Item) row));
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
