/*
 * Lists nearby entities in their natural order through NearByComparator, in cells sized to a
 * quarter of the usable screen width. showLoading replaces the whole list with a single type 1 row
 * that uses the empty layout with a fixed message. setItems clears that state, replaces or appends
 * items, re-sorts them and redraws everything. Click handling is passed into each item holder when
 * it is created.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import fm.lvxing.domain.entity.NearByEntity;
import fm.lvxing.haowan.App;
import fm.lvxing.haowan.ui.adapter.viewholder.part.NearByItemViewHolder;
import fm.lvxing.haowan.ui.adapter.viewholder.part.TitleViewHolder;
import fm.lvxing.tejia.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class NearByAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;

    private List<NearByEntity> items;
    private final int itemWidth;

    private boolean loading;

    private NearByClickListener listener;
    private Comparator<NearByEntity> comparator = new NearByComparator(this);

    public NearByAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        int spacing = context.getResources().getDimensionPixelSize(R.dimen.item_decoration_1);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.user_recommend_list_item_padding_horizontal);
        // Four cells share the width left after both side paddings and three gaps. For a 1080 px
        // screen, padding 30 and spacing 6: (1080 - 60 - 18) / 4 = 250 after integer division.
        itemWidth = (App.getInstance().getScreenWidth() - padding * 2 - spacing * 3) / 4;

        items = new ArrayList<>();
    }

    public void showLoading() {
        loading = true;
        notifyDataSetChanged();
    }

    public void setListener(NearByClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<NearByEntity> items, boolean fresh) {
        loading = false;
        if (fresh) {
            // Keeps the caller's list itself, so sorting reorders it in place and later appends
            // also go into it.
            this.items = items;
            Collections.sort(this.items, comparator);
            notifyDataSetChanged();
        } else {
            this.items.addAll(items);
            Collections.sort(this.items, comparator);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // While loading, exactly one row is shown whatever items holds.
        return loading ? 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && loading) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Passes position + 1, so the first entry is numbered 1.
        if (getItemViewType(position) != 1) {
            ((NearByItemViewHolder) holder).bind(position + 1, items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The single loading-state row uses the empty layout with a fixed message.
        if (viewType == 1) {
            return new TitleViewHolder(inflater.inflate(R.layout.view_holder_empty, parent, false),
                    "这附近没有你标过“想去”的地方，\n要不先点“查看全部”随便逛逛。");
        }
        return new NearByItemViewHolder(inflater.inflate(R.layout.adapter_near_by_item, parent, false),
                itemWidth, listener);
    }

    public interface NearByClickListener extends NearByItemViewHolder.NearByListener {
    }
}
