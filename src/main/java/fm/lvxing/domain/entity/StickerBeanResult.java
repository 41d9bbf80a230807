/*
 * Holds the category list and the flat sticker list from a response, and regroups them into one
 * StickerBean per category.
 */
package fm.lvxing.domain.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡贴完整数据信息（包括分类、图片列表信息）
 */
public class StickerBeanResult {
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
     * Builds one bean per category, in category order, holding the stickers whose catId equals
     * that category's id, in list order. A category with no matching sticker still yields an empty
     * bean. Stickers that match no category are left out. Both lists must be set before this is
     * called.
     */
    public List<StickerBean> getStickerBeans() {
        List<StickerBean> stickerBeans = new ArrayList<StickerBean>();
        StickerBean stickerBean;
        for (StickerCategoryEntity category : categories) {
            stickerBean = new StickerBean();
            stickerBean.setCategoryEntity(category);
            for (StickerEntity sticker : list) {
                // The inner scan runs over every sticker for each category, so the cost is
                // categories times stickers.
                if (sticker.getCatId() == category.getId()) {
                    stickerBean.add(sticker);
                }
            }
            stickerBeans.add(stickerBean);
        }
        // Only the first bean is flagged as pop. With no categories the result is empty and
        // nothing is flagged.
        if (!stickerBeans.isEmpty()) {
            stickerBeans.get(0).setIsPop(true);
        }
        return stickerBeans;
    }
}
