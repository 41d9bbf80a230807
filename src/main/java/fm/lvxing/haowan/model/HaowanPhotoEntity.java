/*
 * Mutable holder of two pixel sizes for one photo: the box it occupies and its scaled size. All
 * four values start at 0. No setter checks range or keeps the two pairs consistent, so callers
 * must fill both before using them for layout.
 */
package fm.lvxing.haowan.model;

/**
 * 记录一张图片相关的信息
 * 像素单位
 */
public class HaowanPhotoEntity {
    private int photoBoxWidth;//所占宽度
    private int photoBoxHeight;//所占高度

    private int zoomedWidth;//缩放后宽度
    private int zoomedHeight;//缩放后高度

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
}
