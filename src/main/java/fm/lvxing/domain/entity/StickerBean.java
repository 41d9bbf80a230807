/*
 * Groups one sticker category with the stickers in it, plus the isPop UI flag, which starts false.
 */
package fm.lvxing.domain.entity;

import java.util.ArrayList;
import java.util.List;

public class StickerBean {
	private StickerCategoryEntity categoryEntity;
	/**
	 * Starts as an empty list, so add can be called right after construction.
	 */
	private List<StickerEntity> entities = new ArrayList<StickerEntity>();
	private boolean isPop = false;// 是否点击

	public StickerCategoryEntity getCategoryEntity() {
		return categoryEntity;
	}

	public void setCategoryEntity(StickerCategoryEntity categoryEntity) {
		this.categoryEntity = categoryEntity;
	}

	/**
	 * Returns the list itself, so changes made through it also change this bean.
	 */
	public List<StickerEntity> getEntities() {
		return entities;
	}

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
