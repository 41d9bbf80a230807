/*
 * One sticker category paired with the stickers that belong to it, plus an isPop flag.
 * StickerResult builds these and marks only the first one as popped.
 */
package fm.lvxing.haowan.model;

import fm.lvxing.domain.entity.StickerCategoryEntity;
import fm.lvxing.domain.entity.StickerEntity;

import java.util.ArrayList;
import java.util.List;

public class StickerBean {

    private StickerCategoryEntity categoryEntity;
    private boolean isPop = false;
    private List<StickerEntity> entities = new ArrayList<StickerEntity>();

    public StickerCategoryEntity getCategoryEntity() {
        return categoryEntity;
    }

    public void setCategoryEntity(StickerCategoryEntity categoryEntity) {
        this.categoryEntity = categoryEntity;
    }

    public List<StickerEntity> getEntities() {
        return entities;
    }

    /**
     * Appends to the same list that getEntities returns, so callers of either method see each
     * other's changes.
     */
    public void add(StickerEntity entity) {
        entities.add(entity);
    }

    public boolean isPop() {
        return isPop;
    }

    public void setIsPop(boolean isPop) {
        this.isPop = isPop;
    }
}
