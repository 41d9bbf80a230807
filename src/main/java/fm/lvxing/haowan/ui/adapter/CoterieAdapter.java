/*
 * Feeds a RecyclerView for a coterie screen: an optional ad banner at the top, then three fixed
 * rows (category, interest groups and action bar), then at most four coterie entries. The rows
 * list describes this layout, and each CoterieRow holds a view type plus, for entries, an index
 * into coteries. setAds, setInterestGroups and setCoteries update their data, edit rows and send
 * matching fine-grained notifications. onCreateViewHolder hands the shared listener to each holder
 * when it is created, so holders built before setListener get null. onBindViewHolder pulls each
 * row's data from ads, interestGroups or coteries.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fm.lvxing.domain.entity.Ad;
import fm.lvxing.domain.entity.CoterieEntity;
import fm.lvxing.domain.entity.InterestGroupBean;
import fm.lvxing.haowan.ui.adapter.viewholder.part.BannerViewHolder;
import fm.lvxing.haowan.ui.adapter.viewholder.part.CoterieTypeViewHolder;
import fm.lvxing.haowan.ui.adapter.viewholder.part.CoterieViewHolder;
import fm.lvxing.haowan.ui.adapter.viewholder.part.InterestGroupsViewHolder;
import fm.lvxing.tejia.R;
import fm.lvxing.widget.BottomTextView;

import java.util.ArrayList;
import java.util.List;

public class CoterieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private final LayoutInflater inflater;

    /**
     * These values are what CoterieRow.type stores and what getItemViewType returns.
     */
    private final int typeHeader = 0;
    private final int typeCategory = 1;
    private final int typeInterest = 2;
    private final int typeActionBar = 3;
    private final int typeItem = 4;
    private final int typeEmpty = 5;

    private List<CoterieEntity> coteries;
    private List<Ad> ads;
    private List<CoterieRow> rows;
    private CoterieListener listener;
    private List<InterestGroupBean> interestGroups;

    /**
     * The list starts with the three fixed rows at positions 0 to 2. A banner appears only once
     * setAds receives a non-empty list, and entries appear only through setCoteries.
     */
    public CoterieAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        coteries = new ArrayList<CoterieEntity>();
        rows = new ArrayList<CoterieRow>();
        rows.add(new CoterieRow(typeCategory));
        rows.add(new CoterieRow(typeInterest));
        rows.add(new CoterieRow(typeActionBar));
    }

    public void setListener(CoterieListener listener) {
        this.listener = listener;
    }

    /**
     * Whether a banner exists is read from rows itself, through row 0's type. A non-empty list
     * with a banner rebinds row 0, and without one inserts a row at 0, shifting all others down. A
     * null or empty list removes an existing banner. The synchronized blocks make the three
     * setters exclusive with one another, but binding reads the fields without the lock.
     */
    public void setAds(List<Ad> ads) {
        synchronized (this) {
            boolean hasBanner = false;
            this.ads = ads;
            if (rows.size() > 0 && rows.get(0).type == typeHeader)
                hasBanner = true;
            if (ads != null && ads.size() > 0) {
                if (hasBanner) notifyItemChanged(0);
                else {
                    rows.add(0, new CoterieRow(typeHeader));
                    notifyItemInserted(0);
                }
            }
            else {
                if (hasBanner) {
                    rows.remove(0);
                    notifyItemRemoved(0);
                }
            }
        }
    }

    /**
     * The interest row sits at position 1, or at 2 when ads are non-empty, which is exactly when
     * setAds keeps a banner row.
     */
    public void setInterestGroups(List<InterestGroupBean> interestGroups) {
        synchronized (this) {
            this.interestGroups = interestGroups;
            int position = 1;
            if (ads != null && ads.size() > 0) position++;
            notifyItemChanged(position);
        }
    }

    /**
     * Lists longer than four are cut to their first four. header counts the fixed rows before the
     * entries (3, or 4 with a banner), and pos counts the existing entry rows. Example with a
     * banner and 2 entries (6 rows): a new list of 3 rebinds rows 4 and 5 and appends one row with
     * index 2 at position 6. A list of 1 instead rebinds row 4, truncates rows to 5 and removes
     * one row at 5. A null or empty list drops every entry row.
     */
    public void setCoteries(List<CoterieEntity> list) {
        synchronized (this) {
            if (list != null && list.size() > 4) {
                list = list.subList(0, 4);
            }
            coteries = list;
            int header = 3;
            if (ads != null && ads.size() > 0) header++;
            int pos = rows.size() - header;
            if (list != null && list.size() > 0) {
                if (coteries.size() > pos) {
                    notifyItemRangeChanged(header, pos);
                    for (int i = 0; i < coteries.size() - pos; i++) {
                        // New rows continue the index count from pos, so the entry at position
                        // header+k always has index k.
                        rows.add(new CoterieRow(typeItem, pos + i));
                        notifyItemInserted(rows.size() - 1);
                    }
                }
                else {
                    notifyItemRangeChanged(header, list.size());
                    rows = rows.subList(0, header + coteries.size());
                    notifyItemRangeRemoved(header + coteries.size(), pos - coteries.size());
                }
            }
            else {
                if (pos > 0) {
                    rows = rows.subList(0, header);
                    notifyItemRangeRemoved(header, pos);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).type;
    }

    /**
     * Category and action bar rows bind nothing here; their holders take only the listener at
     * creation.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) return;

        int type = getItemViewType(position);
        if (type == typeHeader) {
            ((BannerViewHolder) holder).bindAds(ads);
        } else if (type == typeInterest) {
            ((InterestGroupsViewHolder) holder).setGroups(interestGroups);
        } else if (type == typeItem) {
            // The row index is valid because setCoteries never leaves more entry rows than
            // coteries.
            CoterieEntity coterieEntity = coteries.get(rows.get(position).index);
            ((CoterieViewHolder) holder).bind(coterieEntity);
        }
    }

    /**
     * Any type not listed, in practice typeItem, gets a coterie item holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == typeHeader) {
            return new BannerViewHolder(inflater.inflate(R.layout.coterie_header, parent, false), listener);
        } else if (viewType == typeCategory) {
            return new CoterieTypeViewHolder(inflater.inflate(R.layout.coterie_type, parent, false), listener);
        } else if (viewType == typeInterest) {
            return new InterestGroupsViewHolder(inflater.inflate(R.layout.adpter_coterie_interest, parent, false), listener);
        } else if (viewType == typeActionBar) {
            return new CoterieActionBarViewHolder(inflater.inflate(R.layout.adapter_coterie_inner_actionbar, parent,
                    false), listener);
        } else if (viewType == typeEmpty) {
            return new CoterieEmptyViewHolder(inflater.inflate(R.layout.adapter_coterie_empty, parent,
                    false), false);
        } else {
            return new CoterieViewHolder(inflater.inflate(R.layout.coterie_item, parent, false), listener);
        }
    }

    /**
     * The expand and collapse buttons report true or false through onExpandToggled. If the
     * listener was null at creation, no click handlers are attached and the buttons do nothing.
     */
    static class CoterieActionBarViewHolder extends RecyclerView.ViewHolder {
        private TextView collapseButton;
        private TextView expandButton;
        CoterieListener listener;
        private BottomTextView bottomText;

        public CoterieActionBarViewHolder(View itemView, CoterieListener listener) {
            super(itemView);
            this.listener = listener;
            bottomText = (BottomTextView) itemView.findViewById(R.id.bottomTextView);
            expandButton = (TextView) itemView.findViewById(R.id.tv2);
            collapseButton = (TextView) itemView.findViewById(R.id.tv3);
            if (listener != null) {
                expandButton.setOnClickListener(createExpandListener());
                collapseButton.setOnClickListener(createCollapseListener());
            }
        }

        private View.OnClickListener createCollapseListener() {
            return new CoterieCollapseClickListener(this);
        }

        private View.OnClickListener createExpandListener() {
            return new CoterieExpandClickListener(this);
        }
    }

    /**
     * Combines the listener interfaces of every part holder, so one object can be handed to all of
     * them.
     */
    public interface CoterieListener extends BannerViewHolder.BannerListener, InterestGroupsViewHolder.CoterieListener,
            CoterieViewHolder.CoterieActionListener, CoterieTypeViewHolder.CoterieTypeListener {
        void onExpandToggled(boolean expanded);
    }

    /**
     * The single-argument constructor sets index 0, and only entry rows read the index.
     */
    private static class CoterieRow {
        public final int type;
        public final int index;

        public CoterieRow(int type, int index) {
            this.type = type;
            this.index = index;
        }

        public CoterieRow(int type) {
            this(type, 0);
        }
    }

    /**
     * When withText is false the root view is cast to TextView, so that layout's root must be a
     * TextView.
     */
    private static class CoterieEmptyViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        public CoterieEmptyViewHolder(View itemView, boolean withText) {
            super(itemView);
            if(!withText) textView = (TextView) itemView;
        }
    }
}
