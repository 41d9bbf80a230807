/*
 * Shows a RecyclerView of square entity images whose side is the width passed to the constructor.
 * setItems copies a list and redraws everything. Each ViewHolder is bound by position, loads its
 * image through Glide and, on tap, reports the bound entity's id through the LocationCallback
 * given to the constructor.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import fm.lvxing.domain.entity.HaowanBaseEntity;
import fm.lvxing.haowan.ui.callback.LocationCallback;
import fm.lvxing.tejia.R;

import java.util.ArrayList;
import java.util.List;

public class UserRecommendImageAdapter extends RecyclerView.Adapter<UserRecommendImageAdapter.ViewHolder> {

    private List<HaowanBaseEntity> items = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private LocationCallback listener;

    /**
     * One width × width params object is shared by every holder's image, so all images have the
     * same square size.
     */
    private RelativeLayout.LayoutParams imageParams;

    public UserRecommendImageAdapter(Context context, int width, LocationCallback callback) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        listener = callback;
        imageParams = new RelativeLayout.LayoutParams(width, width);
    }

    public void setItems(List<HaowanBaseEntity> items) {
        // The list is copied, so later changes to the caller's list are not seen.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.user_recommend_image_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.img1)
        ImageView img;

        int position;
        HaowanBaseEntity entity;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            img.setLayoutParams(imageParams);
        }

        void bind(int index) {
            // The position and entity are kept so a tap reports the item from the latest bind.
            position = index;
            entity = items.get(position);

            // Clears the previous bitmap so a recycled holder shows no old image while the new one
            // loads.
            img.setImageBitmap(null);
            Glide.with(context).load(entity.getImageUrl()).into(img);
        }

        @OnClick(R.id.img1)
        void haowanDetails() {
            // Passes the id of the entity from the latest bind to the constructor's callback.
            listener.onItemLongPressed(entity.getId());
        }
    }
}
