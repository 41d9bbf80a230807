/*
 * Backs a three-column photo picker. Its first cell opens the camera, and the other cells are
 * images that can be toggled up to maxSelect. Each item's type (1 for the camera entry, 0 for an
 * image) chooses both the layout and the binding. Selection lives in each ImageItem's flag and in
 * the shared selectedItems list, and the click handler keeps the two in step. Camera taps and
 * over-limit taps are posted to the default EventBus as ChooseEvents for the activity.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import fm.lvxing.haowan.App;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.model.ImageItem;
import fm.lvxing.haowan.tool.glide.RotationTransformation;
import fm.lvxing.haowan.ui.publish.PhotoChooseActivity;
import fm.lvxing.tejia.R;
import fm.lvxing.util.ImageUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PhotoChooseAdapter extends RecyclerView.Adapter<PhotoChooseAdapter.PhotoChooseViewHolder> {
    private LayoutInflater inflater;
    private RelativeLayout.LayoutParams itemParams;
    private int itemSize;
    private List<ImageItem> items = new ArrayList<>();
    private ArrayList<ImageItem> selectedItems = new ArrayList<>();
    private int maxSelect;
    private int screenWidth;
    private Context context;
    public PhotoChooseAdapter(Context context, int maxSelect) {
        this.maxSelect = maxSelect;
        this.context = context;
        inflater = LayoutInflater.from(context);
        screenWidth = App.getInstance().getScreenWidth();
        // The cell size divides the screen width, minus two spacing gaps, into three: a 1080-pixel
        // screen with 6-pixel spacing gives (1080 - 12) / 3 = 356.
        itemSize = (screenWidth - context.getResources().getDimensionPixelSize(R.dimen.photo_choose_gridview_h_v_spacing) * 2)
                / 3;
        // This single LayoutParams object is shared by every cell view created in createHolder.
        itemParams = new RelativeLayout.LayoutParams(itemSize,
                itemSize);
        selectedItems.clear();
    }

    /**
     * Each image is reset to type 0 and unselected, then appended after the camera cell. The
     * camera cell is added only when the list is empty. No change is announced, so the caller has
     * to notify the adapter.
     */
    public void addItem(ImageItem item, String path) {
        if (items.size() == 0) {
            // 首项为拍照入口
            items.add(new ImageItem(1));
        }
        item.setType(0);
        item.setIsSelected(false);
        items.add(item);
    }

    /**
     * 返回 position 往后两位的位置，超出列表时依次退回
     */
    public int nextPosition(int position) {
        // With 10 items, position 7 gives 9, position 8 gives 9, and position 9 gives 9.
        if (position + 2 < getItemCount()) {
            return position + 2;
        } else if (position + 1 < getItemCount()) {
            return position + 1;
        } else {
            return position;
        }
    }

    public ArrayList<ImageItem> getSelectedItems(){
        // Returns the adapter's own list, so changes made by the caller alter the count that is
        // checked against maxSelect.
        return selectedItems;
    }

    public ImageItem getItem(int position) {
        return items.get(position);
    }

    /**
     * Nothing is announced here either; the caller refreshes the view.
     */
    public void clear() {
        items.clear();
        selectedItems.clear();
    }

    @Override
    public int getItemViewType(int position) {
        // The stored type doubles as the view type, so createHolder has layouts only for 0 and 1.
        return items.get(position).getType();
    }

    public PhotoChooseViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.photo_choose_item_camera, parent, false);
                break;
            case 0:
                view = inflater.inflate(R.layout.photo_choose_item_img, parent, false);
                break;
        }
        view.setLayoutParams(itemParams);
        return new PhotoChooseViewHolder(view, viewType);
    }

    public void bindHolder(PhotoChooseViewHolder holder, int position) {
        // Binding reads rotation degrees from the file. A failed read is logged and the image is
        // shown unrotated; any other failure is logged.
        try {
            holder.bind(position);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("demoapp", "read degree error");
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class PhotoChooseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * position is the last bound adapter position; onClick uses it to look up the item.
         */
        int viewType;
        TextView cameraText;
        ImageView image, checkMark;
        int position;
        String path;
        int rotation;

        public PhotoChooseViewHolder(View item, int viewType) {
            super(item);
            this.viewType = viewType;
            switch (viewType) {
                case 1:
                    // 拍照入口
                    cameraText = (TextView) item.findViewById(R.id.tv1);
                    break;
                case 0:
                    // 图片
                    image = (ImageView) item.findViewById(R.id.img1);
                    checkMark = (ImageView) item.findViewById(R.id.img2);
                    break;
            }
        }

        void bind(int position) throws IOException {
            this.position = position;
            ImageItem item = items.get(position);
            switch (viewType) {
                case 1:
                    cameraText.setOnClickListener(this);
                    break;
                case 0:
                    // Each image cell shows the file from ImageUtils.getDisplayPath, but reads its
                    // rotation from the item's image path.
                    path = ImageUtils.getDisplayPath(item);
                    try {
                        rotation = ImageUtils.readDegree(item.getImagePath());
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("demoapp", "read degree error");
                        rotation = 0;
                    }
                    // Clearing the bitmap first stops a recycled view from showing its previous
                    // image while Glide loads the new one.
                    image.setImageBitmap(null);
                    // The load is held to 200 by 200, and a tenth-size thumbnail is shown first,
                    // which keeps decoding small for the grid.
                    com.bumptech.glide.BitmapRequestBuilder<File, Bitmap> request = Glide.with(context).load(new File(path)).asBitmap().override(200, 200).thumbnail(0.1f);
                    // The rotation transform is added only for a non-zero degree; a failed read
                    // falls back to 0 and therefore to no transform.
                    if (rotation != 0) {
                        request.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new RotationTransformation(context, rotation)});
                    }
                    request.into(image);
                    // The tint and check mark are set from the item's flag in both branches, so a
                    // recycled view never keeps another item's look.
                    if (item.isSelected()) {
                        image.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                        checkMark.setVisibility(View.VISIBLE);
                    } else {
                        image.clearColorFilter();
                        checkMark.setVisibility(View.GONE);
                    }
                    image.setOnClickListener(this);
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv1:
                    EventBus.getDefault().post(new PhotoChooseActivity.ChooseEvent(UiAction.CAMERA, position));
                    break;
                case R.id.img1:
                    ImageItem item = items.get(position);
                    // Deselecting always goes through. Selecting is refused once selectedItems
                    // already holds maxSelect items: the flag is not flipped, and only a toast
                    // event is posted.
                    if (item.isSelected()) {
                        image.clearColorFilter();
                        checkMark.setVisibility(View.GONE);
                        selectedItems.remove(item);
                    } else if (selectedItems.size() >= maxSelect){
                        EventBus.getDefault().post(new PhotoChooseActivity.ChooseEvent(UiAction.TOAST, position));
                        return;
                    } else {
                        image.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                        checkMark.setVisibility(View.VISIBLE);
                        selectedItems.add(item);
                    }
                    // The flag is flipped after the list is updated, and notifyItemChanged then
                    // rebinds the cell from that flag.
                    item.setIsSelected(!item.isSelected());
                    notifyItemChanged(position);
                    break;
            }
        }
    }

    @Override
    public void onBindViewHolder(PhotoChooseViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public PhotoChooseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
