/*
 * Lists the photos being prepared for publishing as thumbnails in a RecyclerView, over a private
 * copy of the caller's PhotoBuilder list. Each row loads the file at the photo's publish path
 * through Glide at 200x200. Taps on a thumbnail or on its delete icon post
 * PublishActivity.ImageEvent on the default EventBus with the row position. Deleting also removes
 * the photo here unless it is the only one. moveItem reorders the same list that getPhotos hands
 * out.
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

import de.greenrobot.event.EventBus;

import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.tool.publish.PhotoBuilder;
import fm.lvxing.haowan.ui.publish.PublishActivity;
import fm.lvxing.tejia.R;

import java.io.File;
import java.util.ArrayList;

public class PublishImageAdapter extends RecyclerView.Adapter<PublishImageAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<PhotoBuilder> photos = new ArrayList<>();

    /**
     * ViewHolder创建后绑定数据时的回调函数。
     */
    @Override
    public void onBindViewHolder(PublishImageAdapter.ViewHolder holder, int i) {
        bindHolder(holder, i);
    }

    /**
     * ViewHolder创建时的回调函数。
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    public PublishImageAdapter(Context context, ArrayList<PhotoBuilder> photos) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.photos.clear();
        this.photos.addAll(photos);
    }

    /**
     * The element is removed and then reinserted, so toPosition indexes the list after removal:
     * for example, [A,B,C] moving 0 to 2 gives [B,C,A].
     */
    public void moveItem(int fromPosition, int toPosition) {
        PhotoBuilder element = photos.remove(fromPosition);
        photos.add(toPosition, element);
        notifyItemMoved(fromPosition, toPosition);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so callers see its current order and any change they make
     * affects the rows.
     */
    public ArrayList<PhotoBuilder> getPhotos() {
        return photos;
    }

    public ViewHolder createHolder(ViewGroup viewGroup, int type) {
        View view = inflater.inflate(R.layout.publish_image_item, viewGroup, false);
        return new ViewHolder(view);
    }

    public void bindHolder(ViewHolder viewHolder, int i) {
        viewHolder.bind(i);
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    public PhotoBuilder getPhoto(int position) {
        return photos.get(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.img1) ImageView imageView;
        @InjectView(R.id.img2) ImageView del;

        /**
         * Position from the last bind, used as the index in both click events and in the removal.
         */
        int position;
        PhotoBuilder photo;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }

        void bind(int position) {
            this.position = position;
            this.photo = getPhoto(position);
            // Clears the recycled thumbnail before Glide loads the new one.
            imageView.setImageBitmap(null);
            Glide.with(context).load(new File(getPhoto(position).getPublishPath())).override(200, 200).into(this.imageView);
        }

        @OnClick(R.id.img2)
        void del() {
            // The event is posted before the size check, so listeners are told even when the last
            // remaining photo is kept.
            EventBus.getDefault().post(new PublishActivity.ImageEvent(UiAction.DEL_IMAGE, position));
            if (photos.size() > 1) {
                photos.remove(position);
                notifyItemRemoved(position);
                // 刷新被删除位置之后的条目
                notifyItemRangeChanged(position, getItemCount());
            }
        }

        @OnClick(R.id.img1)
        void itemClick() {
            EventBus.getDefault().post(new PublishActivity.ImageEvent(UiAction.ITEM_CLICK, position));
        }
    }
}
