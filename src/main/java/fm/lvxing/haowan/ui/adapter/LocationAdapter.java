/*
 * Feeds a staggered grid for a location page. The rows are a full-width map row at position 0
 * (only while tag is non-empty), then a poi row that is always counted, then one cell per photo.
 * getItemCount, getItemViewType, setPoi, setHaowans and bindItem all shift row positions by the
 * same one or two header rows, so they must change together. Photo cells get their height from the
 * image's size when attached, so the grid can lay them out before the bitmaps arrive. Taps on a
 * photo report the haowan id and the photo's index within that haowan to the listener.
 */
package fm.lvxing.haowan.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.entity.HaowanPhoto;
import fm.lvxing.domain.entity.PoiEntity;
import fm.lvxing.haowan.ui.LocationActivity;
import fm.lvxing.haowan.ui.adapter.viewholder.part.LocationMapViewHolder;
import fm.lvxing.haowan.ui.adapter.viewholder.part.PoiViewHolder;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;
import fm.lvxing.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.LocationViewHolder> {

    private final LayoutInflater inflater;
    private LocationActivity activity;
    /**
     * Column width in pixels, used to scale each photo's height to its aspect ratio.
     */
    private final int itemWidth;
    /**
     * 2dp in pixels, added above and below each photo cell's scaled height.
     */
    private final int smallPadding;
    private final int spacing;
    /**
     * Handed to each PoiViewHolder when it is created.
     */
    private final int poiType;
    private String tag;
    private PoiEntity poi;

    /**
     * Photos of all haowans flattened in order; photo rows start right after the header rows.
     */
    private List<PhotoItem> photos;

    private LocationItemListener listener;

    public LocationAdapter(LocationActivity context, int itemWidth, int poiType) {
        this.inflater = LayoutInflater.from(context);
        this.activity = context;
        this.itemWidth = itemWidth;
        smallPadding = CommonUtils.dipToPxInt(context, 2.0F);
        spacing = CommonUtils.dipToPxInt(context, 3.0F);
        this.poiType = poiType;

        photos = new ArrayList<>();
    }

    /**
     * Returns the first photo's small square URL, or null while there are no photos.
     */
    public String getCoverUrl() {
        return photos.size() > 0 ? photos.get(0).image.getUrlAsSquareSmall() : null;
    }

    /**
     * Combines the map and poi callbacks with photo taps. Header holders receive the listener when
     * they are created, so rows created before setListener keep the value the field had then.
     */
    public interface LocationItemListener extends LocationMapViewHolder.LocationMapListener,
            PoiViewHolder.ActionListener {
        void onPhotoClick(int haowanId, int index);
    }

    public void setListener(LocationItemListener listener) {
        this.listener = listener;
    }

    public void setTag(String tag) {
        // A non-empty previous tag means row 0 already exists, so it changes or is removed;
        // otherwise a non-empty tag makes the map row new at position 0.
        if (!StringUtils.isEmpty(this.tag)) {
            this.tag = tag;
            if (!StringUtils.isEmpty(tag)) {
                notifyItemChanged(0);
            } else {
                notifyItemRemoved(0);
            }
        } else {
            this.tag = tag;
            if (!StringUtils.isEmpty(tag)) {
                notifyItemInserted(0);
            }
        }
    }

    /**
     * The poi row sits at 1 when the map row is present and at 0 otherwise.
     */
    public void setPoi(PoiEntity poi) {
        this.poi = poi;
        if (!StringUtils.isEmpty(tag)) {
            notifyItemChanged(1);
        } else {
            notifyItemChanged(0);
        }
    }

    public void setHaowans(List<Haowan> haowans, boolean refresh) {
        if (refresh) {
            int extra = !StringUtils.isEmpty(tag) ? 1 : 0;
            // The poi row is always counted, even while poi is null.
            extra++;

            // Removes from the end so that each notified position is still valid. With a tag set
            // and 3 photos, it removes positions 4, 3 and 2.
            for (int i = photos.size() - 1; i > -1; --i) {
                photos.remove(i);
                notifyItemRemoved(extra + i);
            }
        }

        // Each photo is appended and reported as inserted at the current last position. index
        // restarts at 0 for each haowan, so a haowan with 2 photos yields indexes 0 and 1.
        for (Haowan haowan : haowans) {
            int index = 0;
            for (HaowanPhoto photo : haowan.getPhotos()) {
                photos.add(new PhotoItem(haowan.getId(), photo.getImage(), index++));
                notifyItemInserted(getItemCount() - 1);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Plus one for the poi row.
        int count = photos.size() + 1;

        if (!StringUtils.isEmpty(tag)) {
            count += 1;
        }
        return count;
    }

    // 0: map (only when a tag is set), 1: poi, 2: photo
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            if (!StringUtils.isEmpty(tag)) {
                return 0;
            } else {
                return 1;
            }
        } else if (position == 1 && !StringUtils.isEmpty(tag)) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.adapter_location_map, parent, false);
            return new LocationViewHolder(view, viewType);
        } else if (viewType == 1) {
            View view = inflater.inflate(R.layout.adapter_location_tag, parent, false);
            return new LocationViewHolder(view, viewType);
        } else {
            ImageView imageView = new ImageView(inflater.getContext());
            imageView.setBackgroundResource(R.color.c_gray_cc);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return new LocationViewHolder(imageView);
        }
    }

    @Override
    public void onViewAttachedToWindow(LocationViewHolder holder) {
        adjustItemHeight(holder);
    }

    /**
     * Also performs the base attach call, so onViewAttachedToWindow relies on it.
     */
    public void adjustItemHeight(LocationViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);


        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams)
                viewHolder.itemView.getLayoutParams();
        // Header rows are full span (set in their constructor) and are skipped. Only photo cells,
        // which have photo set by bindPhoto, reach getImage. Null params are skipped.
        if (lp != null && !lp.isFullSpan()) {
            HaowanPhoto.Image image = viewHolder.photo.getImage();
            int srcHeight = image.getHeight();
            if (srcHeight > 0) {
                int srcWidth = image.getWidth();
                // For an 800x600 image with itemWidth 300 and smallPadding 6: 600*300/800 + 12 =
                // 237 px. A non-positive stored height leaves the height as it was.
                int itemHeight = srcHeight * itemWidth / srcWidth + smallPadding * 2;
                lp.height = itemHeight;
            }
        }
    }

    public void onBindViewHolder(LocationViewHolder holder, int position) {
        bindItem(holder, position);

    }

    public void bindItem(LocationViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == 0) {
            holder.bindTag(tag);
        } else if (itemViewType == 1) {
            holder.bindPoi(poi);
        } else {
            // plus is the number of header rows. With a tag set, position 5 binds photos.get(3).
            int plus = 1;
            if (!StringUtils.isEmpty(tag)) {
                plus++;
            }

            if (itemViewType == 2) {
                holder.bindPhoto(photos.get(position - plus));
            }
        }
    }

    /**
     * id is the owning haowan's id, and index is the photo's position among that haowan's photos.
     */
    class PhotoItem {
        private int id;
        private HaowanPhoto.Image image;
        private int index;

        public PhotoItem(int id, HaowanPhoto.Image image, int index) {
            this.id = id;
            this.image = image;
            this.index = index;
        }

        public int getId() {
            return id;
        }

        public HaowanPhoto.Image getImage() {
            return image;
        }

        public int getIndex() {
            return index;
        }
    }

    class LocationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView imageView;
        private PhotoItem photo;
        private LocationMapViewHolder mapHolder;
        private PoiViewHolder poiHolder;

        /**
         * Header constructor: forces full span, creating layout params when the inflated view has
         * none, and builds only the sub-holder matching viewType.
         */
        public LocationViewHolder(View itemView, int viewType) {
            super(itemView);

            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams)
                    itemView.getLayoutParams();
            if (lp == null) {
                lp = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
                        StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
            }

            lp.setFullSpan(true);
            itemView.setLayoutParams(lp);

            if (viewType == 0 && mapHolder == null) {
                mapHolder = new LocationMapViewHolder(itemView, listener);
            } else if (viewType == 1 && poiHolder == null) {
                poiHolder = new PoiViewHolder(inflater.getContext(), itemView, poiType, listener);
            }
        }

        /**
         * Photo constructor: the item view is the ImageView itself, so its layout params are left
         * to the grid and it is not full span.
         */
        public LocationViewHolder(View itemView) {
            super(itemView);

            if (imageView == null) {
                imageView = (ImageView) itemView;
                imageView.setOnClickListener(this);
            }
        }

        public void bindPhoto(PhotoItem photo) {
            this.photo = photo;
            HaowanPhoto.Image image = this.photo.getImage();


            // Glide.with(activity) ties the request to the activity's lifecycle. The
            // card_default_pic drawable is shown if loading fails.
            Glide.with(activity)
                    .load(image.getUrlAsWidthLimitMiddle())
                    .error(R.drawable.card_default_pic)
                    .into(imageView);
        }

        public void bindTag(String tag) {
            if (!StringUtils.isEmpty(tag)) {
                // mapHolder exists only on type 0 holders, which are the only ones bindItem sends
                // here.
                mapHolder.loadMap(tag);
            }
        }

        public void bindPoi(PoiEntity poi) {
            poiHolder.bind(poi);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Uses the PhotoItem stored by the last bindPhoto.
                listener.onPhotoClick(photo.getId(), photo.getIndex());
            }
        }
    }
}
