/*
 * Lists a haowan's photos as square thumbnails and marks the one at selectedPosition by showing
 * img2 over it. A tap reports the row index through OnThumbnailClickListener. Selection only
 * changes through setSelectedPosition, and rows show a new selection only once they are bound
 * again.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import fm.lvxing.domain.entity.HaowanPhoto;
import fm.lvxing.tejia.R;

import java.util.ArrayList;
import java.util.List;

public class HaowanListThumbnailAdapter extends
        RecyclerView.Adapter<HaowanListThumbnailAdapter.ViewHolder> {

    private List<HaowanPhoto> photos = new ArrayList<>();
    private LayoutInflater inflater;
    Context context;
    /**
     * Starts at 0, so the first thumbnail stays marked until another index is set.
     */
    private int selectedPosition = 0;
    /**
     * Must be set with setListener before any tap, since itemClick calls it without a null check.
     */
    private OnThumbnailClickListener listener;

    public HaowanListThumbnailAdapter(Context context, List<HaowanPhoto> photos) {
    	this.context = context;
        inflater = LayoutInflater.from(context);
        this.photos.addAll(photos);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(
                R.layout.item_haowan_list_thumbnail_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.bind(i);
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    public void setListener(OnThumbnailClickListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.img1)
        ImageView imageView;
        @InjectView(R.id.img2)
        ImageView thumbnail;

        int position;
        HaowanPhoto photo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        void bind(int i) {
            // Stored so that itemClick reports the index this holder was last bound to.
            position = i;
            photo = getPhoto(i);
            Glide.with(context)
                    .load(photo.getImage().getUrlAsSquareSmall())
                    .into(imageView);
            // Evaluated against the current selectedPosition on every bind. INVISIBLE, unlike
            // GONE, still takes up layout space.
            thumbnail.setVisibility((selectedPosition == i) ? View.VISIBLE
                    : View.INVISIBLE);
        }

        @OnClick(R.id.img1)
        void itemClick() {
            listener.onPositionSelected(position);
        }
    }

    public HaowanPhoto getPhoto(int index) {
        return photos.get(index);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Stores the index only; no notify call is made here, so bound rows keep their marker until
     * rebound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public interface OnThumbnailClickListener {
        public void onPositionSelected(int position);
    }
}
