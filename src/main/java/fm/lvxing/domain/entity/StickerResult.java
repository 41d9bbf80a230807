/*
 * Turns the category and sticker lists of a response into one flat list for a grid of three per
 * row: each category header is followed by its stickers. While building the list it records each
 * header's index on its category. It also marks the stickers that fall in each category's last
 * row.
 */
package fm.lvxing.domain.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡贴完整数据信息（包括分类、图片列表信息）
 */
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

    public ArrayList<StickerBeanEntity> getStickerBeans() {
        ArrayList<StickerBeanEntity> stickerBeans = new ArrayList<StickerBeanEntity>();
        StickerBeanEntity bean;
        // Running index of the next category header. It always equals stickerBeans.size() at the
        // start of each category.
        int count = 0;
        int leftOver;//此类别最后一行的图片数（一行三个）
        int categoryPosition = 0;//分类序号
        for (StickerCategoryEntity category : categories) {
            bean = new StickerBeanEntity(category, categoryPosition);
            stickerBeans.add(bean);//先插入分类类型
            category.setPosition(count);//分类在列表中的索引

            int stickerCount = 0;
            //遍历取出此类别下的所有图片
            for (StickerEntity sticker : list) {
                if (sticker.getCatId() == category.getId()) {
                    stickerBeans.add(new StickerBeanEntity(sticker, categoryPosition));
                    stickerCount++;
                }
            }

            //每一行显示三个，标记此类别最后一行的图片
            leftOver = stickerCount % 3;
            // A full last row holds three stickers, so a nonzero multiple of three marks three.
            // Zero stickers leaves leftOver at 0 and marks nothing. Example: 7 stickers give 1,
            // and 6 give 3.
            if (leftOver == 0 && stickerCount > 0) {
                leftOver = 3;
            }
            // Walks the last leftOver entries, which are this category's final stickers, and sets
            // isBound on each.
            while (leftOver > 0) {
                StickerBeanEntity tempEntity = stickerBeans.get(stickerBeans
                        .size() - leftOver);
                if(tempEntity.getType()==StickerBeanEntity.ITEM){
                    tempEntity.setIsBound(true);
                }
                leftOver--;
            }
            // Example: a category with 4 stickers takes 5 entries (header plus 4), so the next
            // header lands at count + 5.
            count+=(stickerCount+1);//设置下一个分类的位置索引
            categoryPosition++;
        }
        return stickerBeans;
    }
}
