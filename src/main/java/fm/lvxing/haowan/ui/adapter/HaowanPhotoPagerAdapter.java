/*
 * Shows each photo of one Haowan as a page. Each page inflates inner_viewpager, loads a sized
 * image URL into img1 with Glide, and lays text or voice tag views over it. As a
 * GalleryView.GalleryAdapter it also supplies a thumbnail URL for each photo and writes the
 * selected page back into the Haowan. onClick reads that position to open the photo slides at the
 * current photo. This one object is also the click listener for the images and all tag views.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.entity.HaowanPhoto;
import fm.lvxing.domain.entity.HaowanTag;
import fm.lvxing.domain.image.ImageUrlBuilder;
import fm.lvxing.haowan.App;
import fm.lvxing.haowan.ui.callback.ExploreCallback;
import fm.lvxing.tejia.R;
import fm.lvxing.util.LayoutUtils;
import fm.lvxing.widget.GalleryView;
import fm.lvxing.widget.VoiceTagView;

import java.util.ArrayList;
import java.util.List;

public class HaowanPhotoPagerAdapter extends PagerAdapter implements View.OnClickListener, GalleryView.GalleryAdapter {
    private Haowan haowan;
    private Context context;
    private LayoutInflater inflater;
    private final int screenWidth;
    private ExploreCallback listener;
    /**
     * Upper bound, in pixels, on the image edge requested from the server.
     */
    private final int maxImageSize = 720;
    /**
     * Number of getItemPosition calls that should still answer POSITION_NONE after the last data
     * change.
     */
    private int pendingResets = 0;

    public HaowanPhotoPagerAdapter(Haowan haowan, Context context, ExploreCallback listener) {
        this.haowan = haowan;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.screenWidth = App.getInstance().getScreenWidth();
        this.listener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        // hack to reset viewpager
        pendingResets = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // hack to reset viewpager
        if (pendingResets > 0) {
            pendingResets--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        // One page per photo, so getPhotos() must not be null.
        return haowan.getPhotos().size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FrameLayout layout;
        HaowanPhoto photo;
        ImageView image;

        layout = (FrameLayout) inflater.inflate(R.layout.inner_viewpager, container, false);
        photo = haowan.getPhotos().get(position);

        image = (ImageView) layout.findViewById(R.id.img1);

        if (haowan.getPhotos().size() > 1) {
            // 多图时按短边裁成正方形，边长不超过720
            int min = Math.min(photo.getImage().getWidth(), photo.getImage().getHeight());
            min = Math.min(min, maxImageSize);
            String url = photo.getImage().getUrl();
            Glide.with(context)
                    .load(ImageUrlBuilder.buildUrl(url, min, min, ImageUrlBuilder.ImageCropMode.CROP)).into(image);
            if (photo.hasTag()) {
                addTags(photo, layout, min, min, screenWidth, screenWidth);
            }
        } else {
            // For a single photo, LayoutUtils derives the crop from the cap, the screen width and
            // the photo size. The same params size both the image URL and the tag area.
            LayoutUtils.CropParams imageCropParams = LayoutUtils.createCropParams(maxImageSize, screenWidth, photo.getImage().getWidth(), photo.getImage().getHeight());
            String url = photo.getImage().getUrl();
            Glide.with(context)
                    .load(ImageUrlBuilder.buildUrl(
                            url,
                            imageCropParams.getOffsetX(), imageCropParams.getOffsetY(), imageCropParams.getScaleType()
                    ))
                    .into(image);
            if (photo.hasTag()) {
                addTags(photo, layout, imageCropParams.getOffsetX(), imageCropParams.getOffsetY(), imageCropParams.getWidth(), imageCropParams.getHeight());
            }
        }

        // Without a listener, neither the image nor any tag view is clickable.
        if (listener != null) {
            image.setOnClickListener(this);
        }

        // The layout itself is the page key, which is what the identity check in isViewFromObject
        // expects.
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void onClick(View view) {
        VoiceTagView voiceTagView;

        if (listener != null) {
            if (view.getId() == R.id.img1) {
                // getPhotoPosition is kept current by onPageChanged, so the slides open on the
                // photo being viewed.
                listener.openPhotoSlides(haowan.getId(), haowan.getPhotoPosition());
            } else if (view instanceof VoiceTagView) {
                voiceTagView = (VoiceTagView) view;
                // Voice tags play in place, and text tags hand their label to the listener.
                if (voiceTagView.getmTagType() == VoiceTagView.TagType.VOICE) {
                    voiceTagView.play();
                } else {
                    listener.onTagLabelClicked(voiceTagView.getTagLabel());
                }
            }
        }
    }

    @Override
    public void loadImage(ImageView view, String url) {
        Glide.with(context).load(url).into(view);
    }

    /**
     * 每张图的缩略图url
     */
    @Override
    public List<String> getTitles() {
        List<String> titles = new ArrayList<>();
        for (HaowanPhoto photo : haowan.getPhotos()) {
            // Thumbnails are 120x120 crops in the same order as the pages.
            titles.add(ImageUrlBuilder.buildUrl(photo.getImage().getUrl(), 120, 120, ImageUrlBuilder.ImageCropMode.CROP));
        }

        return titles;
    }

    /**
     * 滑动切换回调
     *
     * @param position 当前选中的位置
     */
    @Override
    public void onPageChanged(int position) {
        haowan.setPhotoPosition(position);
    }

    private void addTags(HaowanPhoto photo, FrameLayout layout, int offsetX, int offsetY, int width, int height) {
        VoiceTagView voiceTagView;

        // Keeps only child 0 and drops every other child, so tags from an earlier call do not pile
        // up. With only one child this removes nothing.
        layout.removeViews(1, layout.getChildCount() - 1);
        for (HaowanTag tag : photo.getTags()) {
            // A text tag gets its direction mapped from HaowanTag.Direction. A voice tag is built
            // from its sound source and its duration cut to an int.
            if (!tag.isVoice()) {
                // text
                voiceTagView = new VoiceTagView(inflater.getContext(), 12, tag.getLabel(), tag.getDirection() == HaowanTag.Direction.POSITIVE ? VoiceTagView.TagDirection.POSITIVE : VoiceTagView.TagDirection.REVERSE);
            } else {
                // voice
                voiceTagView = new VoiceTagView(inflater.getContext(), 12, tag.getSoundSrc(), (int) tag.getDuration());
            }
            // Tag positions are given in the photo's own coordinate space and are scaled into the
            // width by height area passed in.
            voiceTagView.setLayoutParams(LayoutUtils.createTagLayoutParamsAlt(tag, voiceTagView, photo.getCoordWidth(), photo.getCoordHeight(), width, height));
            if (listener != null) {
                voiceTagView.setOnClickListener(this);
            }
            layout.addView(voiceTagView);
        }
    }



}
