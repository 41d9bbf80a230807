/*
 * Computes image crop parameters and the on-screen position of tags drawn over a scaled photo. The
 * two crop factories fill a CropParams holder with output size, offsets and the CROP mode, all
 * derived from the source image size. The tag helpers map a tag point given in source pixels to
 * left/top margins for a FrameLayout child. computeTagMargins assumes the photo is fitted inside
 * the target box and centered, while computeTagMarginsAlt assumes it covers the box and is
 * center-cropped.
 */
package fm.lvxing.util;

import android.view.View;
import android.widget.FrameLayout;

import fm.lvxing.domain.entity.HaowanTag;
import fm.lvxing.domain.image.ImageUrlBuilder.ImageCropMode;

public class LayoutUtils {

    public static class CropParams {
        int width;
        int height;
        int offsetX;
        int offsetY;
        ImageCropMode scaleType;

        public int getOffsetY() {
            return offsetX;
        }

        public void setOffsetY(int offsetY) {
            this.offsetX = offsetY;
        }

        public int getOffsetX() {
            return offsetY;
        }

        public void setOffsetX(int offsetX) {
            this.offsetY = offsetX;
        }

        public ImageCropMode getScaleType() {
            return scaleType;
        }

        public void setScaleType(ImageCropMode scaleType) {
            this.scaleType = scaleType;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int with) {
            this.width = with;
        }
    }

    /**
     * Width is always maxWidth, and height follows the source ratio clamped between 16:9 and 3:4.
     * The ratio tests cross-multiply in int. A zero originWidth or originHeight makes the integer
     * divisions throw ArithmeticException.
     */
    public static CropParams createCropParams(final int offset, final int maxWidth,
                                              final int originWidth, final int originHeight) {
        CropParams params = new CropParams();
        params.setWidth(maxWidth);
        params.setScaleType(ImageCropMode.CROP);
        params.setOffsetX(offset);
        // Wider than 16:9, e.g. 2000x1000 with maxWidth 720: height becomes 405, and offset 100
        // gives 100*1000/1777 = 56 vertically.
        if (9 * originWidth > 16 * originHeight) {
            params.setOffsetY(offset * originHeight / (16 * originHeight/9));
            params.setHeight(maxWidth * 9 / 16);
        }
        else if (3 * originHeight > 4 * originWidth) {
            params.setOffsetY(offset * (4 * originWidth/3) / originWidth);
            params.setHeight(maxWidth * 4 / 3);
        } else {
            params.setOffsetY(offset * originHeight / originWidth);
            params.setHeight(originHeight * maxWidth / originWidth);
        }
        return params;
    }

    /**
     * Here the caller gives the height, and the test compares the source ratio with
     * maxWidth/height. The offset goes on the overflowing axis and the other axis is scaled by the
     * source ratio. For example, 2000x1000 into 600x600 with offset 50 gives offsetX 50 and
     * offsetY 25.
     */
    public static CropParams createFixedCropParams (final int offset, final int maxWidth,
                                                    final int height,
                                                    final int originWidth,
                                                    final int originHeight) {
        CropParams params = new CropParams();
        params.setWidth(maxWidth);
        params.setHeight(height);
        params.setScaleType(ImageCropMode.CROP);
        if (originWidth * height > originHeight * maxWidth) {
            params.setOffsetX(offset);
            params.setOffsetY(offset * originHeight/originWidth);
        } else {
            params.setOffsetY(offset);
            params.setOffsetX(offset * originWidth/originHeight);
        }
        return params;
    }

    /**
     * Returns {left, top} in target pixels. A tag not in POSITIVE direction is shifted left by its
     * view's measured width, so its right edge rather than its left edge sits on the point.
     */
    private static int[] computeTagMargins(final HaowanTag tag, final View tagView,
                              final int originWidth, final int originHeight,
                              final int targetWidth, final int targetHeight) {
        int[] margins = new int[2];
        // Width fills and bars appear above and below. For example, 1000x500 into 500x500 gives
        // factor 0.5, so a tag at (400,100) lands at left 200 and top 50 + 125 = 175.
        if (originWidth * targetHeight > originHeight * targetWidth) {
            float factor = targetWidth / (float) originWidth;
            int offsetY = Math.round(tag.getTop() * factor);
            int offsetX = tag.getDirection() == HaowanTag.Direction.POSITIVE ?
                    Math.round(tag.getLeft() * factor) :
                    Math.round(tag.getLeft() * factor) - CommonUtils.measureWidth(tagView);

            offsetY += Math.round((targetHeight - factor * originHeight) / 2.0f);

            margins[0] = offsetX;
            margins[1] = offsetY;

        } else {
            // Height fills; half2 is the width of one side bar, added to the scaled left.
            float factor = targetHeight / (float) originHeight;
            int offsetY = Math.round(tag.getTop() * factor);

            int half2 = Math.round((targetWidth - originWidth * factor) / 2.0f), offsetX;

            offsetX = tag.getDirection() == HaowanTag.Direction.POSITIVE ?
                    (int)Math.floor(factor * tag.getLeft()) + half2 :
                    (int)Math.floor(factor * tag.getLeft()) - CommonUtils.measureWidth(tagView) + half2;
            margins[0] = offsetX;
            margins[1] = offsetY;

        }

        return margins;
    }
    /**
     * The margins are relative to the top-left of a FrameLayout matching the target box; the view
     * wraps its own content.
     */
    public static FrameLayout.LayoutParams createTagLayoutParams(final HaowanTag tag, final View tagView,
                                                          final int originWidth,
                                                          final int originHeight,
                                                          final int targetWidth,
                                                          final int targetHeight) {

        final int[] margins = computeTagMargins(tag, tagView, originWidth, originHeight, targetWidth, targetHeight);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(margins[0], margins[1], 0, 0);
        return lp;
    }

    /**
     * Overflow is subtracted rather than bars added, so margins go negative for tags near the
     * cropped edges.
     */
    private static int[] computeTagMarginsAlt(final HaowanTag tag, final View tagView,
                                           final int originWidth, final int originHeight,
                                           final int targetWidth, final int targetHeight) {
        int[] margins = new int[2];
        // Height fills; half2 is the width cut from each side. For example, 1000x500 into 500x500
        // gives half2 250, so a tag at left 400 becomes 150.
        if (originWidth * targetHeight > originHeight * targetWidth) {
            float factor = targetHeight / (float) originHeight;
            int offsetY = Math.round(tag.getTop() * factor);

            int half2 = Math.round((originWidth * factor - targetWidth) / 2.0f), offsetX;

            offsetX = tag.getDirection() == HaowanTag.Direction.POSITIVE ?
                    Math.round(factor * (tag.getLeft())) - half2 :
                    Math.round(factor * (tag.getLeft())) - CommonUtils.measureWidth(tagView) - half2;
            margins[0] = offsetX;
            margins[1] = offsetY;

        } else {
            float factor = targetWidth / (float) originWidth;
            int offsetY = Math.round((tag.getTop() + (float)(CommonUtils.measureHeight(tagView) / 2)) * factor);
            int offsetX = tag.getDirection() == HaowanTag.Direction.POSITIVE ?
                    Math.round((tag.getLeft() + (float)(CommonUtils.measureHeight(tagView) / 2) ) * factor) :
                    Math.round((tag.getLeft()) * factor) - CommonUtils.measureWidth(tagView);

            // Shifts the tag up by half the height that the crop cuts away.
            offsetY -= Math.round((originHeight * factor - targetHeight)  /2.0f);

            margins[0] = offsetX;
            margins[1] = offsetY;

        }

        return margins;
    }
    public static FrameLayout.LayoutParams createTagLayoutParamsAlt(final HaowanTag tag, final View tagView,
                                                                 final int originWidth,
                                                                 final int originHeight,
                                                                 final int targetWidth,
                                                                 final int targetHeight) {

        final int[] margins = computeTagMarginsAlt(tag, tagView, originWidth, originHeight, targetWidth, targetHeight);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(margins[0], margins[1], 0, 0);
        return lp;
    }
}
