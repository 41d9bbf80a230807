/*
 * Raw sticker categories and a flat sticker list, regrouped by getStickerBeans into one
 * StickerBean per category.
 */
package fm.lvxing.haowan.model;

import fm.lvxing.domain.entity.StickerCategoryEntity;
import fm.lvxing.domain.entity.StickerEntity;

import java.util.ArrayList;
import java.util.List;

public class StickerResult {
    private List<StickerCategoryEntity> categories;
    private List<StickerEntity> list;

    public List<StickerCategoryEntity> getCategories() {
        return categories;
    }

    public List<StickerEntity> getList() {
        return list;
    }

    public void setCategories(List<StickerCategoryEntity> categories) {
        this.categories = categories;
    }

    public void setList(List<StickerEntity> list) {
        this.list = list;
    }

    /**
     * For each category in order, scans the whole list and keeps the stickers whose catId equals
     * that category's id. For example, categories 1 and 2 with stickers of catId 1, 2, 1 and 3
     * give beans holding two and one stickers, and the catId 3 sticker is dropped. A category with
     * no stickers still gets a bean.
     */
    public List<StickerBean> getStickerBeans() {
        List<StickerBean> result = new ArrayList<StickerBean>();

        for (StickerCategoryEntity category : categories) {
            StickerBean bean = new StickerBean();
            bean.setCategoryEntity(category);
            for (StickerEntity entity : list) {
                if (entity.getCatId() == category.getId()) {
                    bean.add(entity);
                }
            }
            result.add(bean);
        }

        //默认打开第一页
        if (!result.isEmpty()) {
            // Only the first bean is marked, so the first category opens by default.
            result.get(0).setIsPop(true);
        }

        return result;
    }
}
