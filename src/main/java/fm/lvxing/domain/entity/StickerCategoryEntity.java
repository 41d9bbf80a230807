/*
 * Describes one sticker category as parsed by Gson, with is_hot and is_new mapped through
 * SerializedName. isPop has a setter for client code.
 */
package fm.lvxing.domain.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 卡贴分类实体
 */
public class StickerCategoryEntity {
    private int id;
    private String image;
    private boolean isPop;
    private String name;
    /**
     * Index of this category's header entry in the flat list built by
     * StickerResult.getStickerBeans. It stays 0 until that method runs.
     */
    private int position;

    @SerializedName("is_hot")
    private boolean isHot;
    @SerializedName("is_new")
    private boolean isNew;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public boolean isHot() {
        return isHot;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isPop() {
        return isPop;
    }

    public void setIsPop(boolean isPop) {
        this.isPop = isPop;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
