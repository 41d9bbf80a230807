/*
 * Holds one photo of a haowan together with its positioned tags and the layout sizes computed for
 * showing it. The nested Image carries the source URL and builds resized URLs through
 * ImageUrlBuilder. Tags, title and url have getters only, while the show, photo-box and zoomed
 * sizes have setters and scale and loaded are public fields. Tag positions go with the canvas size
 * from getCoordWidth and getCoordHeight, which default to 0.
 */
package fm.lvxing.domain.entity;

import fm.lvxing.domain.image.ImageUrlBuilder;

import java.io.Serializable;
import java.util.List;

public class HaowanPhoto implements Serializable {

    private Image image;
    private List<HaowanTag> tags;
    private String url;
    private String title;
    /**
     * Tags start visible.
     */
    private boolean showTag = true;
    // 坐标的画布宽度和高度
    private int tags_coord_width = 0, tags_coord_height = 0;
    private int showWidth = 0, showHeight = 0; // 图片展示宽度和高度
    private int photoBoxHeight;
    private int photoBoxWidth;
    private int zoomedHeight;
    private int zoomedWidth;
    public boolean loaded = false;

    public boolean isShowTag() {
        return showTag;
    }

    public void setShowTag(boolean showTag) {
        this.showTag = showTag;
    }

    /**
     * Flips tag visibility, so two calls restore the starting state.
     */
    public void inContrast() {
        this.showTag = !showTag;
    }

    public Image getImage() {
        return this.image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public int getShowWidth() {
        return showWidth;
    }

    public void setShowWidth(int showWidth) {
        this.showWidth = showWidth;
    }

    public int getShowHeight() {
        return showHeight;
    }

    public void setShowHeight(int showHeight) {
        this.showHeight = showHeight;
    }

    public int getCoordWidth() {
        return tags_coord_width;
    }

    public int getCoordHeight() {
        return tags_coord_height;
    }

    public List<HaowanTag> getTags() {
        return tags;
    }

    /**
     * hasTag and getTagCount both treat a null tag list as empty.
     */
    public boolean hasTag() {
        return tags != null && tags.size() > 0;
    }

    public int getTagCount() {
        return tags == null ? 0 : tags.size();
    }

    /**
     * Layout scale factor, 0 until something assigns it.
     */
    public float scale;

    public String getUrl() {
        return this.url;
    }

    public String getTitle() {
        return title;
    }

    public int getPhotoBoxWidth() {
        return photoBoxWidth;
    }

    public void setPhotoBoxWidth(int photoBoxWidth) {
        this.photoBoxWidth = photoBoxWidth;
    }

    public int getPhotoBoxHeight() {
        return photoBoxHeight;
    }

    public void setPhotoBoxHeight(int photoBoxHeight) {
        this.photoBoxHeight = photoBoxHeight;
    }

    public int getZoomedWidth() {
        return zoomedWidth;
    }

    public void setZoomedWidth(int zoomedWidth) {
        this.zoomedWidth = zoomedWidth;
    }

    public int getZoomedHeight() {
        return zoomedHeight;
    }

    public void setZoomedHeight(int zoomedHeight) {
        this.zoomedHeight = zoomedHeight;
    }

    /**
     * Non-static inner class, so each Image instance belongs to an enclosing HaowanPhoto instance.
     */
    public class Image implements Serializable {
        private int id;
        /**
         * Defaults to "", so an Image made with the no-arg constructor hands the builders below an
         * empty string rather than null.
         */
        private String url = "";
        private String format;
        private int width;
        private int height;

        public Image() {

        }

        public Image(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        /**
         * 150×150 square variant. getUrlAsSquareMiddle (240) and get500Url (500) differ only in
         * size, while getUrlAsWidthLimitMiddle limits the width to 300 in FIT_WIDTH mode.
         */
        public String getUrlAsSquareSmall() {
            return ImageUrlBuilder.buildUrl(this.url, 150, 150);
        }

        public String getUrlAsSquareMiddle() {
            return ImageUrlBuilder.buildUrl(this.url, 240, 240);
        }

        public String getUrlAsWidthLimitMiddle() {
            return ImageUrlBuilder.buildUrl(this.url, 300, ImageUrlBuilder.ResizeMode.FIT_WIDTH);
        }

        public String get500Url() {
            return ImageUrlBuilder.buildUrl(this.url, 500, 500);
        }

        public String getFormat() {
            return format;
        }

    }
}
