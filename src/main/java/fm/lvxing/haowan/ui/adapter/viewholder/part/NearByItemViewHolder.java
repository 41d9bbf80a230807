/*
 * Renders one nearby-location row: a numbered location name with a flag or pin icon, a distance
 * text, and a horizontal strip of square photos from every Haowan at that place. The constructor
 * sizes the strip from rowHeight and builds one PhotoAdapter. Each bind refreshes the texts and
 * refills that adapter. Taps on the box report the location and poi id; taps on a photo report its
 * Haowan id and photo index.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;

import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.entity.NearByEntity;
import fm.lvxing.tejia.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 附近 viewholder
 */
public class NearByItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    NearByListener listener;
    private NearByEntity entity;

    @InjectView(R.id.relativeLayout1)
    RelativeLayout mBox;
    @InjectView(R.id.tv1)
    TextView mLocation;
    @InjectView(R.id.tv2)
    TextView mDistance;
    @InjectView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private final int rowHeight;
    private PhotoAdapter adapter;
    Context context;
    private final Drawable locationIcon;
    private final Drawable flagIcon;

    public NearByItemViewHolder(View view, int rowHeight, NearByListener listener) {
        super(view);
        this.context = view.getContext();
        this.listener = listener;
        // rowHeight is assigned before PhotoAdapter is built below, because the adapter copies it
        // as its column width.
        this.rowHeight = rowHeight;
        ButterKnife.inject(this, view);

        if (Build.VERSION.SDK_INT >= 21) {
            locationIcon = context.getDrawable(R.drawable.ic_locationpage_loc);
            flagIcon = context.getDrawable(R.drawable.flag_wanto_grey);
        } else {
            locationIcon = context.getResources().getDrawable(R.drawable.ic_locationpage_loc);
            flagIcon = context.getResources().getDrawable(R.drawable.flag_wanto_grey);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so each icon gets its minimum
        // size here once; every bind then reuses both icons.
        locationIcon.setBounds(0, 0, locationIcon.getMinimumWidth(), locationIcon.getMinimumHeight());
        flagIcon.setBounds(0, 0, flagIcon.getMinimumWidth(), flagIcon.getMinimumHeight());

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The strip's height equals rowHeight and each photo cell is rowHeight square, so a single
        // line of cells fills it.
        mRecyclerView.getLayoutParams().height = this.rowHeight;
        mRecyclerView.requestLayout();
        mRecyclerView.addItemDecoration(new NearByItemSpacingDecoration(this));
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new PhotoAdapter(context);
        mRecyclerView.setAdapter(adapter);
        mBox.setOnClickListener(this);
    }//UI Init.

    @Override
    public void onClick(View v) {
        // Taps before the first bind are ignored because entity is still null.
        if (null != listener && null != entity) {
            listener.onLocationClick(entity.getLocation(), entity.getPoiId());
        }
    }

    //------- Photos -------

    class PhotoAdapter extends RecyclerView.Adapter<PhotoViewHolder> {

        private final Context context;
        private List<PhotoItem> photos;
        private final int columnWidth;

        public PhotoAdapter(Context context) {
            this.context = context;
            columnWidth = rowHeight;
            photos = new ArrayList<>();
        }

        public void setHaowans(List<Haowan> haowans) {
            photos.clear();
            // Photos of all Haowans are flattened in order, so two Haowans with 3 and 2 photos
            // give five items with indexes 0, 1, 2, 0, 1.
            for (int i = 0; i < haowans.size(); i++) {
                for (int j = 0; j < haowans.get(i).getPhotos().size(); j++) {
                    PhotoItem item = new PhotoItem(haowans.get(i), j);
                    photos.add(item);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }

        @Override
        public void onBindViewHolder(PhotoViewHolder holder, int position) {
            holder.bind(photos.get(position));
        }

        @Override
        public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The viewType is ignored; every cell is a square columnWidth image whose #cccccc
            // background shows until its photo arrives.
            ImageView imageView = new ImageView(context);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(Color.parseColor("#cccccc"));
            imageView.setLayoutParams(new ViewGroup.LayoutParams(columnWidth, columnWidth));
            return new PhotoViewHolder(imageView);
        }
    }//PhotoAdapter

    class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imageView;
        PhotoItem photo;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView;
            imageView.setOnClickListener(this);
        }

        public void bind(PhotoItem photo) {
            this.photo = photo;
            // Clearing the image first keeps a reused cell from showing the previous photo while
            // Glide loads the small square URL.
            imageView.setImageBitmap(null);
            Glide.with(context)
                    .load(photo.haowan.getPhotos().get(photo.position).getImage().getUrlAsSquareSmall())
                    .into(imageView);
        }

        @Override
        public void onClick(View v) {
            if (null != listener) {
                // The index sent is the photo's position within its Haowan, not the adapter
                // position.
                listener.onPhotoClick(photo.haowan.getId(), photo.position);
            }
        }
    }//PhotoViewHolder

    public void bind(int position, NearByEntity entity) {
        bind(position, entity, false);
    }//bind

    public void bind(int position, NearByEntity entity, boolean hide) {
        this.entity = entity;
        // A position of 3 gives the text 3.Name; zero or negative positions show the name alone.
        if (position > 0) {
            mLocation.setText(String.format("%d.%s", position, entity.getLocation()));
        } else {
            mLocation.setText(entity.getLocation());
        }
        if (entity.isTogo()) {
            mLocation.setCompoundDrawables(flagIcon, null, null, null);
        } else {
            mLocation.setCompoundDrawables(locationIcon, null, null, null);
        }
        // The distance is blanked only when hide is true and the distance is 300000 or more. With
        // hide true, 450000 shows a space; with hide false, it shows 450km.
        if (entity.getDistance() < 300_000 || (!hide)) {
            mDistance.setText(formatDistance(entity.getDistance()));
        } else {
            mDistance.setText(" ");
        }
        adapter.setHaowans(entity.getHaowans());
    }//bind

    private String formatDistance(double distance) {
        String result = "未知";
        // Distances from 0 to below 1000 are rounded half-up to whole metres, so 456.5 becomes
        // 457m. From 1000 up they are divided by 1000 and rounded, so 1499 gives 1km and 1500
        // gives 2km. Negative values and NaN fail both tests and keep the unknown text.
        if (distance < 1e3d && distance >= 0d) {
            BigDecimal m = new BigDecimal(distance);
            result = m.setScale(0, RoundingMode.HALF_UP) + "m";
        } else if (distance >= 1e3d) {
            BigDecimal km = new BigDecimal(distance / 1000d);
            result = km.setScale(0, RoundingMode.HALF_UP) + "km";
        }
        return result;
    }//formatDistance

    public interface NearByListener {
        void onLocationClick(String location, int poiId);

        void onPhotoClick(int haowanId, int photoIndex);
    }

    //-------- data model ---

    private static class PhotoItem {
        /**
         * Points at one photo by its Haowan and its index in that Haowan's photo list.
         */
        private Haowan haowan;
        private int position;

        public PhotoItem(Haowan haowan, int position) {
            this.haowan = haowan;
            this.position = position;
        }
    }
}
