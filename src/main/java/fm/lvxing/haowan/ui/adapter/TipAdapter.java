/*
 * Shows tip entries, one TipEntryViewHolder row each. setTips either replaces the list or appends
 * with a range insert. removeTip and updateComment find the first tip with a given id and notify
 * only that row, and do nothing when no tip matches.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fm.lvxing.domain.entity.Comment;
import fm.lvxing.domain.entity.TipEntity;
import fm.lvxing.haowan.ui.adapter.viewholder.part.TipEntryViewHolder;
import fm.lvxing.tejia.R;

import java.util.ArrayList;
import java.util.List;

public class TipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;
    private List<TipEntity> tips;

    private TipClickListener listener;

    public TipAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        tips = new ArrayList<>();
    }

    public void setListener(TipClickListener listener) {
        this.listener = listener;
    }

    /**
     * A reset redraws everything. An append reports only the new rows.
     */
    public void setTips(List<TipEntity> tips, boolean reset) {
        if (reset) {
            this.tips.clear();
            this.tips.addAll(tips);
            notifyDataSetChanged();
        } else {
            // The old size is the position of the first new row. With 10 tips and 5 added, rows 10
            // to 14 are inserted.
            int index = this.tips.size();
            this.tips.addAll(tips);
            notifyItemRangeInserted(index, tips.size());
        }
    }

    public void removeTip(int id) {
        int index = -1;
        // Linear search that stops at the first tip with this id.
        for (int i = 0; i < tips.size(); ++i) {
            if (tips.get(i).getId() == id) {
                index = i;
                break;
            }
        }

        if (index > -1) {
            tips.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void updateComment(int id, Comment comment) {
        int index = -1;
        for (int i = 0; i < tips.size(); ++i) {
            if (tips.get(i).getId() == id) {
                index = i;
                break;
            }
        }

        // Mutates the stored entity in place and rebinds just that row.
        if (index > -1) {
            tips.get(index).setComment(comment);
            notifyItemChanged(index);
        }
    }

    @Override
    public int getItemCount() {
        return tips.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TipEntryViewHolder vh = (TipEntryViewHolder) holder;
        vh.bind(tips.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout and gets the listener that is current when the holder is
        // created.
        View view = inflater.inflate(R.layout.coterie_list_item, parent, false);
        return new TipEntryViewHolder(view, listener, 1);
    }

    public interface TipClickListener extends TipEntryViewHolder.TipEntryListener {
    }
}
