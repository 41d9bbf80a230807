/*
 * Shows the photos of one haowan on the detail screen, one RecyclerView row per photo. Each bind
 * picks the image request from how many photos there are: a lone photo uses crop params computed
 * from its own size and the screen width, while several photos each get a square crop. Tag views
 * for the photo are laid over the image inside mTagBox. Tapping the image posts an event carrying
 * the row index on the default EventBus.
 */
package fm.lvxing.haowan.ui.adapter;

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

import de.greenrobot.event.EventBus;

import fm.lvxing.domain.entity.HaowanPhoto;
import fm.lvxing.domain.entity.HaowanTag;
import fm.lvxing.domain.image.ImageUrlBuilder;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.ui.HaowanDetailActivity;
import fm.lvxing.haowan.listener.PhotoTagClickListener;
import fm.lvxing.tejia.R;
import fm.lvxing.util.LayoutUtils;
import fm.lvxing.widget.VoiceTagView;

import java.util.ArrayList;
import java.util.List;

public class HaowanDetailPhotoAdapter extends
        RecyclerView.Adapter<HaowanDetailPhotoAdapter.ViewHolder> {

    /**
     * Own copy of the photos given to the constructor, so later changes to the caller's list do
     * not alter getItemCount or getPhoto.
     */
    private List<HaowanPhoto> photos = new ArrayList<>();
    private LayoutInflater inflater;
    private HaowanDetailActivity activity;
    private int boxSize;
    /**
     * Width in pixels, used for the crop params and, with several photos, as both sides of the
     * square tag box.
     */
    private int width;
    private int photoCount;

    public HaowanDetailPhotoAdapter(HaowanDetailActivity activity,
            List<HaowanPhoto> photos, int boxHeight, int width) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.photos.addAll(photos);
        this.boxSize = boxHeight;
        this.photoCount = photos.size();
        this.width = width;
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
        int position;

        int photoBoxWidth;
        int photoBoxHeight;
        int zoomedWidth;
        int zoomedHeight;
        float scale;
        int coordWidth;
        int coordHeight;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        void bind(int i) {
            position = i;
            photo = getPhoto(i);
            photoBoxWidth = photo.getPhotoBoxWidth();
            photoBoxHeight = photo.getPhotoBoxHeight();
            zoomedWidth = photo.getZoomedWidth();
            zoomedHeight = photo.getZoomedHeight();
            scale = photo.scale;
            coordWidth = photo.getCoordWidth();
            coordHeight = photo.getCoordHeight();
            // Keeps child 0 of mTagBox and removes every later child, clearing the tags of
            // whatever photo this recycled holder showed before.
            mTagBox.removeViews(1, mTagBox.getChildCount() - 1);

            // With exactly one photo, createCropParams(720, width, imageWidth, imageHeight) is
            // computed. Its offsetX, offsetY and scale type go into the image URL, and its
            // offsets, width and height go to addTagViews.
            if (photos.size() == 1) {
                LayoutUtils.CropParams params = LayoutUtils.createCropParams(
                        720, width, photo.getImage().getWidth(), photo
                                .getImage().getHeight());

                Glide
                        .with(activity)
                        .load(ImageUrlBuilder.buildUrl(photo.getImage()
                                .getUrl(), params.getOffsetX(), params
                                .getOffsetY(), params.getScaleType()))
                        .into(imageView);

                if (photo.hasTag()) {
                    addTagViews(photo, mTagBox, params.getOffsetX(),
                            params.getOffsetY(), params.getWidth(),
                            params.getHeight());
                }
            } else {
                // Several photos: the square side is the shorter image side capped at 720. For
                // example, a 1080x810 image gives min(810, 720) = 720, so a 720x720 CROP URL is
                // requested and tags are placed in a width-by-width box.
                int minSize = Math.min(photo.getImage().getWidth(), photo.getImage().getHeight());
                minSize = Math.min(minSize, 720);

                Glide
                        .with(activity)
                        .load(ImageUrlBuilder.buildUrl(photo.getImage().getUrl(), minSize, minSize, ImageUrlBuilder.ImageCropMode.CROP))
                        .into(imageView);

                if (photo.hasTag()) {
                    addTagViews(photo, mTagBox, minSize, minSize, width, width);
                }
            }
        }

        /**
         * Builds one VoiceTagView of size 12 per tag: a label tag with its direction mapped to
         * POSITIVE or REVERSE, otherwise a voice tag with its sound source and its duration cast
         * to int. Layout params come from createTagLayoutParamsAlt, which maps the photo's
         * coordinate width and height onto the width and height given here. These parameters hide
         * the adapter's width field.
         */
        private void addTagViews(HaowanPhoto photo, FrameLayout mTagBox,
                int srcWidth, int srcHeight, int width, int height) {
            // Drop the tag views added by the previous bind, keeping the first child.
            mTagBox.removeViews(1, mTagBox.getChildCount() - 1);

            for (HaowanTag tag : photo.getTags()) {
                VoiceTagView voiceTagView;

                if (!tag.isVoice()) {
                    voiceTagView = new VoiceTagView(activity, 12, tag.getLabel(),
                            tag.getDirection() == HaowanTag.Direction.POSITIVE ? VoiceTagView.TagDirection.POSITIVE : VoiceTagView.TagDirection.REVERSE);
                } else {
                    voiceTagView = new VoiceTagView(activity, 12, tag.getSoundSrc(), (int) tag.getDuration());
                }
                voiceTagView.setLayoutParams(LayoutUtils.createTagLayoutParamsAlt(tag, voiceTagView, photo.getCoordWidth(), photo.getCoordHeight(), width, height));
                voiceTagView.setOnClickListener(new PhotoTagClickListener());
                mTagBox.addView(voiceTagView);
            }
        }

        @OnClick(R.id.img1)
        void inBigImage() {
            // position is the index last passed to bind, so the event names the photo this holder
            // currently shows.
            EventBus.getDefault().post(new HaowanDetailActivity.HaowanDetailEvent(UiAction.IN_BIG_PHOTO, position));
        }
    }
}
