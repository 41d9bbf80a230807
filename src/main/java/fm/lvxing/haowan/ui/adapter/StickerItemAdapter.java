/*
 * Shows stickers as RecyclerView items, each image loaded from its URL by Glide. setStickers
 * replaces the list and clear empties it, and each refreshes all rows. Tapping a sticker posts two
 * events on the default EventBus. The first goes to PhotoProcessingActivity to close the sticker
 * bar, and the second goes to MasterFragment carrying the tapped StickerEntity.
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

import fm.lvxing.domain.entity.StickerEntity;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.ui.publish.MasterFragment;
import fm.lvxing.haowan.ui.publish.PhotoProcessingActivity;
import fm.lvxing.tejia.R;

import java.util.ArrayList;
import java.util.List;

public class StickerItemAdapter extends RecyclerView.Adapter<StickerItemAdapter.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Private copy of the last list given to setStickers; it is empty until then.
     */
    private List<StickerEntity> stickers = new ArrayList<>();

    private Context context;

    /**
     * ViewHolder创建后绑定数据时的回调函数。
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        bindHolder(holder, i);
    }

    /**
     * ViewHolder创建时的回调函数。
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    public StickerItemAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setStickers(List<StickerEntity> stickers) {
        this.stickers.clear();
        this.stickers.addAll(stickers);
        notifyDataSetChanged();

    }

    public void clear() {
        this.stickers.clear();
        notifyDataSetChanged();
    }

    public ViewHolder createHolder(ViewGroup viewGroup, int type) {
        View view = inflater.inflate(R.layout.sticker_item_item, viewGroup, false);
        return new ViewHolder(view);
    }

    public void bindHolder(ViewHolder viewHolder, int i) {
        viewHolder.bind(i);
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    public StickerEntity getSticker(int position) {
        return stickers.get(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.img1)
        ImageView sticker;

        /**
         * Set on each bind. stickerEntity is the entity the click forwards, kept from the last
         * bind rather than looked up again.
         */
        int position;
        StickerEntity stickerEntity;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        void bind(int position){
            this.position = position;
            this.stickerEntity = getSticker(position);
            // Clears the image of a recycled row so the previous sticker does not show while Glide
            // loads.
            sticker.setImageBitmap(null);
            String url = stickerEntity.getImage();
            Glide.with(context).load(url).into(sticker);
        }

        @OnClick(R.id.img1)
        void stickerClick() {
            // The close event is posted before the click event that carries the sticker.
            EventBus.getDefault().post(new PhotoProcessingActivity.PhotoEvent(UiAction.STICKER_ITEM_BAR_CLOSE));
            EventBus.getDefault().post(new MasterFragment.MasterEvent(UiAction.STICKER_ITEM_BAR_CLICK, stickerEntity));

        }
    }
}
