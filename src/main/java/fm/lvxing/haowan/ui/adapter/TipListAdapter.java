/*
 * Shows a coterie's tips in a RecyclerView, with an optional coterie header at position 0 and a
 * single empty-state row whenever there are no tips. Positions are derived, not stored: the base
 * offset is 1 when coterie is set, tip i sits at base+i, and getItemCount and getItemViewType both
 * add the empty row when tips is empty. setCoterie, setTips and updateTipComment change the data
 * and notify ranges that follow this mapping. The shared TipListener reaches tip holders and the
 * header's detail holder when they are created.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fm.lvxing.domain.entity.Comment;
import fm.lvxing.domain.entity.CoterieEntity;
import fm.lvxing.domain.entity.TipEntity;
import fm.lvxing.haowan.ui.adapter.viewholder.part.CoterieDetailViewHolder;
import fm.lvxing.haowan.ui.adapter.viewholder.part.TipEntryViewHolder;
import fm.lvxing.haowan.ui.adapter.viewholder.part.TitleViewHolder;
import fm.lvxing.tejia.R;

import java.util.ArrayList;
import java.util.List;

public class TipListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private final LayoutInflater inflater;

    private final int typeHeader = 0;
    private final int typeTip = 1;
    private final int typeEmpty = 2;

    private List<TipEntity> tips;
    private CoterieEntity coterie;
    private TipListener listener;

    public TipListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        tips = new ArrayList<TipEntity>();
    }

    /**
     * The first call inserts the header at 0, pushing every row down by one; later calls only
     * rebind position 0.
     */
    public void setCoterie(CoterieEntity c) {
        if (coterie == null) {
            coterie = c;
            notifyItemInserted(0);
        }
        else {
            coterie = c;
            notifyItemChanged(0);
        }
    }

    /**
     * A linear search finds the first tip with this id, and an unknown id changes nothing. The
     * adapter position adds one when a header is present, so the tip at index 2 under a header is
     * position 3.
     */
    public void updateTipComment(int tipId, Comment comment) {
        int idx = -1;
        for (int i = 0; i < tips.size(); i++) {
            if (tips.get(i).getId() == tipId) {
                idx = i;
                break;
            }
        }
        if (idx > -1) {
            tips.get(idx).setComment(comment);
            int pos = coterie == null ? idx : idx + 1;
            notifyItemChanged(pos);
        }
    }

    public boolean hasCoterie() {
        return coterie != null;
    }

    /**
     * On refresh, or when tips is empty, the removal count comes from getItemCount and so includes
     * the empty row. With a header and no tips, count is 2 - 1 = 1, removing the empty row at 1.
     * The insert count is also derived, so an empty list re-inserts the empty row: pos 1, count 2
     * - 1 = 1. With a header and 10 tips, a non-refresh page of 5 inserts 5 rows at 11.
     */
    public void setTips(List<TipEntity> list, boolean isRefreshed) {
        int base = coterie == null ? 0 : 1;
        if (isRefreshed || tips.isEmpty()) {
            int count = getItemCount() - base;
            tips.clear();
            notifyItemRangeRemoved(base, count);
        }
        int pos = base + tips.size();
        tips.addAll(list);
        notifyItemRangeInserted(pos, getItemCount() - pos);
    }

    public void setTipListener(TipListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        int itemsCount = (coterie == null ? 0 : 1) + tips.size();
        // empty
        if (tips.size() == 0) itemsCount +=1;
        return itemsCount;
    }

    /**
     * The empty row is at 0 without a header and at 1 with one. The position == 1 case is only
     * reachable with a header, since without one the count is just 1.
     */
    @Override
    public int getItemViewType(int position) {
        int type;
        if ((position == 0 && coterie == null && tips.size() == 0) ||
                (position == 1 && tips.size() == 0)) {
            type = typeEmpty;
        } else if (position <= 0 && coterie != null) {
            type = typeHeader;
        } else type = typeTip;
        return type;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == typeTip) {
            int pos = coterie == null ? position : position - 1;
            TipEntity tip = tips.get(pos);
            ((TipEntryViewHolder) holder).bind(tip);
        } else if (type == typeHeader) {
            ((CoterieHeaderViewHolder) holder).bindCoterie(coterie);
        }
    }

    /**
     * The empty message is chosen when the holder is created, based on whether a coterie is set at
     * that moment; onBindViewHolder does not touch empty rows.
     */
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == typeHeader) {
            return new CoterieHeaderViewHolder(inflater.inflate(R.layout.coterie_list_header, parent, false), viewType);
        } else {
            if (viewType == typeEmpty) {
                return new TitleViewHolder(inflater.inflate(R.layout.view_holder_empty, parent, false),
                                        coterie != null ? "这个话题刚创建，就等你来抢头条。" : "你美你先说");
            }
            return new TipEntryViewHolder(inflater.inflate(R.layout.coterie_list_item, parent, false),
                    listener);
        }
    }

    public interface TipListener extends CoterieDetailViewHolder.CoterieListener, TipEntryViewHolder.TipEntryListener {}

    /**
     * As an inner class, it reads the adapter's listener when constructed. detailHolder is only
     * built for typeHeader, the only type this holder is created with.
     */
    class CoterieHeaderViewHolder extends RecyclerView.ViewHolder {

        private CoterieDetailViewHolder detailHolder;

        public CoterieHeaderViewHolder(View itemView, int viewType) {
            super(itemView);
            if(viewType == typeHeader) {
                detailHolder = new CoterieDetailViewHolder(itemView, listener);
            }
        }

        public void bindCoterie(CoterieEntity coterie) {
            detailHolder.bind(coterie);
        }
    }
}
