/*
 * Shows Haowan items as rows with the poster's avatar and name, a thumbnail and a location, and
 * forwards taps to a single OnActionListener. updateItems changes the backing list and sends
 * per-item remove and insert notifications. onCreateViewHolder inflates rows and keeps the
 * inflater, whose Context onBindViewHolder later reuses for Glide. Each ViewHolder stores its
 * Haowan and the listener in bind, so the click handlers injected for it can report IDs.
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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.haowan.tool.glide.GlideRoundTransform;
import fm.lvxing.tejia.R;
import fm.lvxing.widget.SquareImageView;

import java.util.ArrayList;
import java.util.List;

public class InterestShareAdapter extends RecyclerView.Adapter<InterestShareAdapter.ViewHolder> {

    /**
     * Callbacks receive values taken from the bound Haowan: the item ID, the poster's user ID, or
     * the location text with its POI ID.
     */
    public static interface OnActionListener {
        void onHaowanClick(int haowanId);

        void onUserClick(int userId);

        void onLocationClick(String location, int poiId);
    }

    private final List<Haowan> items = new ArrayList<Haowan>();

    private LayoutInflater inflater;

    private OnActionListener listener;

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    /**
     * Appends items, or clears first when replace is set. For example, with 3 old items and 2 new
     * ones, replace notifies removals at 2, 1, 0 and then insertions at 0 and 1; without replace
     * it notifies insertions at 3 and 4.
     */
    public void updateItems(List<Haowan> items, boolean replace) {
        int count = this.items.size();
        if (replace) {
            this.items.clear();
            // Removals are sent from the highest index down, so each reported index is still valid
            // in the shrinking list when it is applied.
            for (int i = count - 1; i >= 0; i--) {
                notifyItemRemoved(i);
            }
            // after a replace every new item is an insertion from the start
            count = 0;
        }
        this.items.addAll(items);
        for (int i = count; i < getItemCount(); i++) {
            notifyItemInserted(i);
        }
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // inflater is set in onCreateViewHolder, which RecyclerView calls before any bind, so it
        // is not null here.
        holder.bind(items.get(position), inflater.getContext(), listener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created lazily from the first parent's Context and reused for every
        // later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        return new ViewHolder(inflater.inflate(R.layout.adpater_interest_share_item, parent, false));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private Haowan haowan;
        private OnActionListener listener;

        @InjectView(R.id.img1)
        ImageView mPhotoView;

        @InjectView(R.id.tv1)
        TextView mUseNameView;

        @InjectView(R.id.squareImageView)
        SquareImageView mHaowanThumbView;

        @InjectView(R.id.tv2)
        TextView mLocationView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * haowan is set in bind; the handler reports only when a listener was passed there.
         */
        @OnClick({R.id.img1, R.id.tv1})
        void onToUserCenter() {
            if (listener != null) {
                listener.onUserClick(haowan.getUser().getId());
            }
        }

        @OnClick(R.id.tv2)
        void onToLocation() {
            if (listener != null) {
                listener.onLocationClick(haowan.getLocation(), haowan.getPoiId());
            }
        }

        @OnClick(R.id.relativeLayout1)
        void onToHaowanDetail() {
            if (listener != null) {
                listener.onHaowanClick(haowan.getId());
            }
        }

        /**
         * The listener is captured on each bind, so a setListener call after rows are bound takes
         * effect only once those rows are rebound.
         */
        void bind(Haowan haowan, Context context, OnActionListener listener) {
            this.haowan = haowan;
            this.listener = listener;
            mUseNameView.setText(haowan.getUser().getUserName());
            mLocationView.setText(haowan.getLocation());
            // The avatar is loaded as a bitmap with a round transform, and the default avatar
            // shows while loading and on error.
            Glide.with(context).load(haowan.getUser().getHeadImgUrl()).asBitmap().dontAnimate().transform(new BitmapTransformation[]{new GlideRoundTransform(context)}).placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar).into(mPhotoView);
            // Float division: an 800x600 image gives 1.333 for the square view's ratio, and a zero
            // height gives infinity or NaN rather than an exception.
            float ratio = (float) haowan.getPhoto().getImage().getWidth() / haowan.getPhoto().getImage().getHeight();
            mHaowanThumbView.setRatio(ratio);
            Glide.with(context).load(haowan.getPhoto().getImage().getUrlAsWidthLimitMiddle()).into(mHaowanThumbView);
        }
    }


}
