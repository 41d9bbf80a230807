/*
 * Each bind loads the photo with a CROP URL at its zoomed size, falling back to a default card
 * picture if the load fails. It then clears old tag views from mTagBox and lays out one tag view
 * per photo tag. Tag placement maps the photo's coordinate space onto its photo box, using a
 * different LayoutUtils method when the haowan has more than one photo. Tapping the image reports
 * the haowan id and the row index to the ExploreCallback.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import fm.lvxing.domain.entity.HaowanPhoto;
import fm.lvxing.domain.entity.HaowanTag;
import fm.lvxing.domain.image.ImageUrlBuilder;
import fm.lvxing.haowan.ui.callback.ExploreCallback;
import fm.lvxing.tejia.R;
import fm.lvxing.util.LayoutUtils;
import fm.lvxing.widget.VoiceTagView;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per photo of a single haowan in an outer list. haowanId identifies that haowan in click
 * callbacks.
 */
public class HaowanListPhotoAdapter extends
        RecyclerView.Adapter<HaowanListPhotoAdapter.ViewHolder> {

    /**
     * Own copy of the constructor's list, so later edits to the caller's list do not change what
     * this adapter shows.
     */
    private List<HaowanPhoto> photos = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private int haowanId;
    /**
     * Fixed at construction from the list size, and it picks the tag layout method for every row.
     */
    private int photoCount;
    private ExploreCallback listener;

    public HaowanListPhotoAdapter(Context context,
            List<HaowanPhoto> photos, ExploreCallback listener, int haowanId) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.photos.addAll(photos);
        this.haowanId = haowanId;
        this.photoCount = photos.size();
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_haowan_list_photo_item,
                viewGroup, false);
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

    public HaowanPhoto getPhoto(int index) {
        return photos.get(index);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.img1)
        ImageView imageView;
        @InjectView(R.id.framelayout)
        FrameLayout mTagBox;

        HaowanPhoto photo;
        /**
         * These sizes are refreshed from photo on every bind, and addTagViews reads them instead
         * of reading photo.
         */
        int photoBoxWidth;
        int photoBoxHeight;
        int coordWidth;
        int coordHeight;
        int position;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        void bind(int i) {
            position = i;
            photo = getPhoto(i);

            coordWidth = photo.getCoordWidth();
            coordHeight = photo.getCoordHeight();
            photoBoxWidth = photo.getPhotoBoxWidth();
            photoBoxHeight = photo.getPhotoBoxHeight();

            // Requests a CROP URL at the photo's zoomed width and height. card_default_pic is
            // shown instead when the load fails.
            Glide
                    .with(context)
                    .load(ImageUrlBuilder.buildUrl(photo.getImage().getUrl(),
                            photo.getZoomedWidth(), photo.getZoomedHeight(),
                            ImageUrlBuilder.ImageCropMode.CROP))
                    .error(R.drawable.card_default_pic).into(imageView);

            // Drop the tag views added by the previous bind, keeping the first child.
            mTagBox.removeViews(1, mTagBox.getChildCount() - 1);

            // Must run after the clearing above and after the size fields are set, since it reads
            // those fields and only appends views.
            addTagViews();
        }

        /**
         * Creates one VoiceTagView of size 12 per tag: a label tag with its direction mapped to
         * POSITIVE or REVERSE, otherwise a voice tag with its sound source and its duration cast
         * to int.
         */
        void addTagViews() {
            for (HaowanTag tag : photo.getTags()) {
                VoiceTagView voiceTagView;

                if (!tag.isVoice()) {
                    voiceTagView = new VoiceTagView(context, 12, tag.getLabel(),
                            tag.getDirection() == HaowanTag.Direction.POSITIVE ? VoiceTagView.TagDirection.POSITIVE : VoiceTagView.TagDirection.REVERSE);
                } else {
                    voiceTagView = new VoiceTagView(context, 12, tag.getSoundSrc(), (int) tag.getDuration());
                }

                // With more than one photo createTagLayoutParams is used, and with exactly one
                // photo createTagLayoutParamsAlt is used. Both receive the coordinate size and the
                // photo box size.
                ViewGroup.LayoutParams params = photoCount > 1 ? LayoutUtils
                        .createTagLayoutParams(tag, voiceTagView, coordWidth,
                                coordHeight, photoBoxWidth, photoBoxHeight)
                        : LayoutUtils.createTagLayoutParamsAlt(tag,
                                voiceTagView, coordWidth, coordHeight,
                                photoBoxWidth, photoBoxHeight);
                voiceTagView.setLayoutParams(params);
                mTagBox.addView(voiceTagView);
                // Schedules a new layout pass so the tag view is measured with the params just
                // set.
                voiceTagView.requestLayout();
            }
        }

        @OnClick(R.id.img1)
        void inBigImage() {
            // Reports the haowan id and photo index together so the listener can locate the tapped
            // photo.
            listener.openPhotoSlides(haowanId, position);
        }
    }
}
