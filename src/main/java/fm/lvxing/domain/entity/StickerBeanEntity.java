/*
 * Wraps either one sticker category or one sticker as an entry of a flat list. type records which
 * of the two was passed in, and the other field stays null. StickerResult gives a category and all
 * of its stickers the same position and sets isBound afterwards.
 */
package fm.lvxing.domain.entity;

public class StickerBeanEntity {
    /**
     * Type tags returned by getType. Each constructor fixes one of them, and nothing changes type
     * later.
     */
    public static final int CATEGORY = 0;
    public static final int ITEM = 1;

    private StickerCategoryEntity category;
    private StickerEntity item;
    private boolean isBound;
    private int type;
    private int position;

    public StickerBeanEntity(StickerCategoryEntity category, int position) {
        this.category = category;
        this.position = position;
        this.type = CATEGORY;
    }

    public StickerBeanEntity(StickerEntity item, int position) {
        this.item = item;
        this.position = position;
        this.type = ITEM;
    }

    public StickerCategoryEntity getCategory() {
        return category;
    }

    public StickerEntity getItem() {
        return item;
    }
    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public boolean isBound() {
        return isBound;
    }

    public void setIsBound(boolean isBound) {
        this.isBound = isBound;
    }

}
