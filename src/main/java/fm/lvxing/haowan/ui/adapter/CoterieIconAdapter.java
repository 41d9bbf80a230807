/*
 * Shows a list of group icons, with a frame over the selected one. The selection lives both in
 * selectedIndex and in each bean's isSelect flag. setIcons marks the initial choice; tapping
 * another icon moves both the flag and the index, and rebinds the old and new rows.
 */
package fm.lvxing.haowan.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import fm.lvxing.domain.entity.GroupIconBean;
import fm.lvxing.haowan.ui.coterie.CoterieIconActivity;
import fm.lvxing.tejia.R;

import java.util.ArrayList;
import java.util.List;

public class CoterieIconAdapter extends RecyclerView.Adapter<CoterieIconAdapter.ViewHolder> {

    private List<GroupIconBean> icons = new ArrayList<>();
    /**
     * Index into icons of the selected entry. It starts at 0, and setIcons keeps its previous
     * value when no id matches.
     */
    private int selectedIndex = 0;
    private CoterieIconActivity activity;
    private LayoutInflater inflater;

    public CoterieIconAdapter(CoterieIconActivity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Looks for the icon whose id equals selectId and flags it; ids 5, 8 and 9 with selectId 8
     * give index 1. With no match, the entry at the previous selectedIndex is flagged, and an
     * empty list makes get throw. The flag is written on the passed beans before they are copied
     * in.
     */
    public void setIcons(List<GroupIconBean> icons, int selectId) {
        this.icons.clear();

        int index = 0;
        for (GroupIconBean icon: icons) {
            if (icon.id == selectId) {
                selectedIndex = index;
                break;
            } else {
                index++;
            }
        }
        icons.get(selectedIndex).isSelect = true;

        this.icons.addAll(icons);
        notifyDataSetChanged();
    }

    public GroupIconBean getIcon(int position) {
        return icons.get(position);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItem(parent, viewType);
    }

    public ViewHolder createItem(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_coterie_icon, null);
        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return icons.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.img1)
        ImageView icon;

        @InjectView(R.id.img2)
        ImageView frame;

        /**
         * Adapter position from the last bind, which select uses to know which icon was tapped.
         */
        int position;
        GroupIconBean iconBean;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bind(int position) {
            this.position = position;
            this.iconBean = getIcon(position);

            if (iconBean.isSelect) {
                frame.setVisibility(View.VISIBLE);
            } else {
                frame.setVisibility(View.INVISIBLE);
            }

            Glide.with(activity)
                    .load(iconBean.url)
                    .into(icon);
        }

        @OnClick(R.id.img1)
        void select() {
            // Tapping the already selected icon does nothing. Otherwise the flags are swapped and
            // both rows rebound before selectedIndex moves, because the first two calls still need
            // the old index.
            if (selectedIndex != position) {
                getIcon(selectedIndex).isSelect = false;
                getIcon(position).isSelect = true;

                notifyItemChanged(selectedIndex);
                notifyItemChanged(position);

                selectedIndex = position;
            }
        }
    }
}
