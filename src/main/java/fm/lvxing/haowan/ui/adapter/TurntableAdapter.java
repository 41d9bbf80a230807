/*
 * Backs a strip of up to nine photos being processed, with an add button kept as the last cell
 * while there is room. The items and builders lists run in parallel, so the photo at index i uses
 * builder i. One photo at a time is marked selected and tracked by selectedIndex. Taps on photos
 * or the add button, and long presses, are posted to the default EventBus as PhotoEvents.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.model.ImageItem;
import fm.lvxing.haowan.tool.publish.PhotoBuilder;
import fm.lvxing.haowan.ui.publish.PhotoProcessingActivity;
import fm.lvxing.tejia.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TurntableAdapter extends RecyclerView.Adapter<TurntableAdapter.TurntableViewHolder> {
    private LayoutInflater inflater;
    private List<ImageItem> items = new ArrayList<>();
    /**
     * Index into items of the selected photo. It starts at 0, which the constructor marks as
     * selected when default items exist.
     */
    private int selectedIndex;
    private int maxCount = 9;
    /**
     * Set to false when adding a photo removes the add button.
     */
    public boolean canAddMore = true;
    private List<PhotoBuilder> builders = new ArrayList<>();
    private int backgroundColor;
    private Context context;
    /**
     * One button item is reused, so the same object can be removed and added back.
     */
    private ImageItem addButtonItem;

    public TurntableAdapter(Context context, List<ImageItem> defaultItems, List<PhotoBuilder> builderList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items.clear();
        builders.clear();
        builders.addAll(builderList);
        // type 2: the add button, type 1: a photo
        addButtonItem = new ImageItem(2);
        // Only the first default item starts selected, and every default item is marked as a
        // photo.
        if (defaultItems != null) {
            items.addAll(defaultItems);
            for (int i = 0, count = items.size(); i < count; i++) {
                if (i == 0){
                    items.get(0).setIsSelected(true);
                } else {
                    items.get(i).setIsSelected(false);
                }
                items.get(i).setType(1);
            }
        }
        // The button is appended only when there are fewer than nine photos.
        if (items.size() < maxCount) {
            items.add(addButtonItem);
        }
        backgroundColor = context.getResources().getColor(R.color.transparent);
    }

    public void addItem(ImageItem item, PhotoBuilder builder) {
        item.setType(1);
        item.setIsSelected(false);
        // The photo goes in just before the last cell, which is the button. With 8 photos plus the
        // button, the size reaches 10, so the button is removed and 9 photos remain. Nothing is
        // announced here.
        items.add(items.size() - 1, item);
        if (items.size() > maxCount) {
            items.remove(addButtonItem);
            canAddMore = false;
        }
        builders.add(builder);
    }

    public void removeItem(int position) {
        items.remove(position);
        int size = items.size();
        if (size < maxCount) {
            // The button is put back only if the last cell is now a photo, which avoids adding it
            // twice. With 9 photos, removing one leaves 8 and restores the button.
            if (items.get(size - 1).getType() == 1) {
                items.add(addButtonItem);
                canAddMore = true;
            }
        }
        // Removing the same position from builders keeps it aligned with items.
        builders.remove(position);
        // Keeps selectedIndex on the same photo when an earlier one is removed: with the selection
        // at 4, removing 2 moves it to 3.
        if (position < selectedIndex) {
            selectedIndex--;
        }
        notifyDataSetChanged();
    }

    public void selectItem(int i) {
        if (getItem(selectedIndex) != null) {
            getItem(selectedIndex).setIsSelected(false);
        }
        if (getItem(i) != null) {
            getItem(i).setIsSelected(true);
        }
        selectedIndex = i;
        notifyDataSetChanged();
    }


    public ImageItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    public TurntableAdapter.TurntableViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case 2:
                // Both layouts are inflated with a null parent, so the layout params on the XML
                // root are not applied.
                view = inflater.inflate(R.layout.photo_processing_turntable_add_item, null);
                break;
            case 1:
                view = inflater.inflate(R.layout.photo_processing_turntable_item, null);
                break;
        }

        return new TurntableAdapter.TurntableViewHolder(view, viewType);
    }

    public void bindHolder(TurntableAdapter.TurntableViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(TurntableViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public TurntableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    class TurntableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        int viewType;
        ImageView image, selectedBackground;
        ImageItem item;
        int position;
        PhotoBuilder builder;

        public TurntableViewHolder(View view, int viewType) {
            super(view);
            this.viewType = viewType;
            image = (ImageView) view.findViewById(R.id.img1);
            if (viewType == 1) {
                selectedBackground = (ImageView) view.findViewById(R.id.img2);
            }
        }

        void bind(ImageItem item, int position) {
            this.item = item;
            this.position = position;
            switch (viewType) {
                case 1:
                    // The builder is looked up by position, so builders needs an entry for every
                    // photo cell.
                    builder = builders.get(position);
                    // The listener rotates the view by the builder's orientation once the image is
                    // ready.
                    Glide.with(context).load(new File(item.getImagePath())).listener(new TurntableImageLoadListener(this)).into(image);
                    if (item.isSelected()) {
                        selectedBackground.setBackgroundResource(R.drawable.turntable_item_selected_bg);
                    } else {
                        selectedBackground.setBackgroundColor(backgroundColor);
                    }
                    // Long press is wired only for photos; the add button reacts only to a tap.
                    image.setOnLongClickListener(this);
                    break;
            }
            image.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (viewType) {
                case 2:
                    EventBus.getDefault().post(new PhotoProcessingActivity.PhotoEvent(UiAction.TURNTABLE_ADD));
                    break;
                case 1:
                    // Performs the same flag swap as selectItem, inline, before telling the
                    // activity which position was tapped.
                    items.get(selectedIndex).setIsSelected(false);
                    items.get(position).setIsSelected(true);
                    selectedIndex = position;
                    notifyDataSetChanged();
                    EventBus.getDefault().post(new PhotoProcessingActivity.PhotoEvent(UiAction.TURNTABLE_ITEM_CLICK, position));
                    break;
            }
        }

        @Override
        public boolean onLongClick(View v) {
            EventBus.getDefault().post(new PhotoProcessingActivity.PhotoEvent(UiAction.TURNTABLE_LONG_CLICK, position));
            // Returning true consumes the long press, so no tap follows it.
            return true;
        }
    }
}
