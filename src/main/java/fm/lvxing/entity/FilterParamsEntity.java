/*
 * Groups the filter choices into one holder that is passed as a unit: a from-location, a
 * to-location, a category and a list of time tag strings. The constructor and setters store the
 * references they are given. Later changes to the passed list or entities therefore show through
 * the getters.
 */
package fm.lvxing.entity;

import java.util.List;

public class FilterParamsEntity {
	/**
	 * The field and its accessors are spelled Lco, not Loc, so callers must use getmLcoFromEntity
	 * and setmLcoFromEntity.
	 */
	private LocFromEntity mLcoFromEntity;
	private LocToEntity mLocToEntity;
	private CategoryEntity mCategoryEntity;
	private List<String> mTagTimeArr;
	
	/**
	 * Any argument may be null. Nothing here checks it.
	 */
	public FilterParamsEntity(LocFromEntity mLcoFromEntity,
			LocToEntity mLocToEntity, CategoryEntity mCategoryEntity,
			List<String> mTagTimeArr) {
		super();
		this.mLcoFromEntity = mLcoFromEntity;
		this.mLocToEntity = mLocToEntity;
		this.mCategoryEntity = mCategoryEntity;
		this.mTagTimeArr = mTagTimeArr;
	}
	public LocFromEntity getmLcoFromEntity() {
		return mLcoFromEntity;
	}
	public void setmLcoFromEntity(LocFromEntity mLcoFromEntity) {
		this.mLcoFromEntity = mLcoFromEntity;
	}
	public LocToEntity getmLocToEntity() {
		return mLocToEntity;
	}
	public void setmLocToEntity(LocToEntity mLocToEntity) {
		this.mLocToEntity = mLocToEntity;
	}
	public CategoryEntity getmCategoryEntity() {
		return mCategoryEntity;
	}
	public void setmCategoryEntity(CategoryEntity mCategoryEntity) {
		this.mCategoryEntity = mCategoryEntity;
	}
	public List<String> getmTagTimeArr() {
		return mTagTimeArr;
	}
	public void setmTagTimeArr(List<String> mTagTimeArr) {
		this.mTagTimeArr = mTagTimeArr;
	}
	
	
}
