/*
 * Adapter for a single list that mixes category header rows (type 0) with sticker image rows (type
 * 1), both taken from StickerBeanEntity. setBeans replaces the whole list and refreshes it. Header
 * rows show the category name with a "new" or "hot" badge on the right. Image rows load a resized
 * sticker image through ImageUrlBuilder and Glide, and a click hands the sticker and its stored
 * position to the StickerSelectListener. isCategory, isBoundAt and getStickerPosition answer
 * questions about a given adapter position.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import fm.lvxing.domain.entity.StickerBeanEntity;
import fm.lvxing.domain.entity.StickerEntity;
import fm.lvxing.domain.image.ImageUrlBuilder;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class StickerLibAdapter extends RecyclerView.Adapter implements View.OnClickListener  {
    Context context;
    private LayoutInflater inflater;
    private List<StickerBeanEntity> beans;
    private StickerSelectListener listener;
    /**
     * When this is 0 or less, image rows keep the height from their layout.
     */
    private final int imageHeight;
    private final int extraHeight;

    public StickerLibAdapter(Context context, int imageHeight) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        beans = new ArrayList<>();
        this.imageHeight = imageHeight;
        // 18 dp converted to pixels, added to the image height of rows that isBound reports true
        // for.
        extraHeight = CommonUtils.dipToPxInt(context, 18.0F);
    }

    public void setBeans(List<StickerBeanEntity> newBeans) {
        beans.clear();
        beans.addAll(newBeans);
        notifyDataSetChanged();
    }

    public boolean isCategory(int viewPosition) {
        return beans.get(viewPosition).getType() == 0;
    }

    public boolean isBoundAt(int viewPosition) {
        return beans.get(viewPosition).isBound();
    }

    public int getStickerPosition(int viewPosition) {
        // Out-of-range positions give 0 instead of throwing.
        return (viewPosition >= 0 && viewPosition <= beans.size() - 1)
                ? beans.get(viewPosition).getPosition() : 0;
    }

    public void setListener(StickerSelectListener newListener) {
        listener = newListener;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean type is the view type; createStickerHolder treats 1 as an image row and any
        // other value as a header row.
        return beans.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createStickerHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindStickerHolder((StickerViewHolder) holder, position);
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            try {
                // The tag is set only on image rows bound while a listener existed; a missing tag
                // or bad index throws, and the empty catch drops the click.
                int position = (Integer) view.getTag();
                StickerBeanEntity bean = beans.get(position);
                listener.onStickerClick(bean.getItem(), bean.getPosition());
            } catch (Exception e) { }
        }
    }

    public StickerViewHolder createStickerHolder(ViewGroup parent, int viewType) {
        return viewType == 1
                ? new StickerViewHolder(inflater.inflate(R.layout.stricker_image, parent, false), viewType)
                : new StickerViewHolder(inflater.inflate(R.layout.stricker_lib_item_grid, parent, false), viewType);
    }

    public void bindStickerHolder(StickerViewHolder holder, final int position) {

        int viewType = getItemViewType(position);
        StickerBeanEntity bean = beans.get(position);
        Drawable drawable;
        if (viewType == 1) {
            // Clears the recycled image first so the previous sticker is not shown while the new
            // one loads.
            holder.imageView.setImageBitmap(null);
            loadImage(holder.imageView, bean.getItem().getImage());
            if (imageHeight > 0) {
                if (isBoundAt(position)) {
                    // With imageHeight 200 and 18 dp becoming 36 px on a density-2 screen, a bound
                    // row is 236 px tall.
                    holder.imageView.getLayoutParams().height = imageHeight + extraHeight;
                } else {
                    holder.imageView.getLayoutParams().height = imageHeight;
                }
            }
            holder.imageView.setBackgroundResource(R.drawable.tricker_round_border);
            if (listener != null) {
                holder.imageView.setTag(position);
                holder.imageView.setOnClickListener(this);
            }
        } else {
            holder.titleView.setText(bean.getCategory().getName());
            if (bean.getCategory().isNew()) {
                // getDrawable with a Theme argument exists from API 21; older devices use the
                // one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    drawable = inflater.getContext().getResources().getDrawable(R.drawable.news, null);
                } else {
                    drawable = inflater.getContext().getResources().getDrawable(R.drawable.news);
                }
                // setCompoundDrawables draws nothing unless the drawable has bounds, so they are
                // set to its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.titleView.setCompoundDrawables(null, null, drawable, null);
            } else if (bean.getCategory().isHot()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    drawable = inflater.getContext().getResources().getDrawable(R.drawable.hot, null);
                } else {
                    drawable = inflater.getContext().getResources().getDrawable(R.drawable.hot);
                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.titleView.setCompoundDrawables(null, null, drawable, null);
            } else {
                // Removes any badge left from the category this recycled header showed before.
                holder.titleView.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    private void loadImage(ImageView imageView, String url) {
        // Requests the image within fixed 180 by 180 bounds in INSIDE crop mode, with a fixed
        // color argument.
        String imageUrl = ImageUrlBuilder.buildUrl(url,
                180, 180, ImageUrlBuilder.ImageCropMode.INSIDE, "626262");
        Glide.with(context).load(imageUrl).into(imageView);
    }

    public interface StickerSelectListener {
        void onStickerClick(StickerEntity sticker, int position);
    }

    static class StickerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView titleView;

        public StickerViewHolder(View itemView, int type) {
            super(itemView);
            // Only the view for the holder's type is looked up; the other field stays null.
            if (type == 1) {
                imageView = (ImageView) itemView.findViewById(R.id.img1);
            } else {
                titleView = (TextView) itemView.findViewById(R.id.tv1);
            }
        }
    }
}
