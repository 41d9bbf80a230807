/*
 * Shows a list of recommended apps, one row each with a logo loaded by Glide, a name and a
 * description. setApps swaps in the caller's list and refreshes every row. Each holder injects its
 * views once when it is created, and bind fills them from the entity at its position.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;

import fm.lvxing.domain.entity.RecommendAppEntity;
import fm.lvxing.tejia.R;

import java.util.ArrayList;
import java.util.List;

public class AppRecommendAdapter extends RecyclerView.Adapter<AppRecommendAdapter.ViewHolder> {

    private List<RecommendAppEntity> apps;
    private Context context;
    private final LayoutInflater inflater;

    public AppRecommendAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        apps = new ArrayList<>();
    }

    /**
     * The list is kept as passed, not copied, so later changes to it appear after the next notify.
     * Passing null makes getItemCount throw.
     */
    public void setApps(List<RecommendAppEntity> apps) {
        this.apps = apps;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItem(parent, viewType);
    }

    public void bindItem(ViewHolder holder, int position) {
        holder.bind(apps.get(position));
    }

    public ViewHolder createItem(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.app_recommend_list_item_layout, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv2)
        TextView mDescripition;
        @InjectView(R.id.img1)
        ImageView mLogo;
        @InjectView(R.id.tv1)
        TextView mName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * Glide is tied to the adapter's Context and loads getAppLog into mLogo, replacing the
         * image a recycled row showed.
         */
        public void bind(RecommendAppEntity data) {
            Glide.with(context).load(data.getAppLog()).into(mLogo);
            mName.setText(data.getAppName());
            mDescripition.setText(data.getAppDescription());
        }
    }

}
