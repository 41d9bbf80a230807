/*
 * Takes the parsed sticker response, groups the stickers under their categories, and appends one
 * StickerBean per category to the adapter's stickers list. It then refreshes the whole adapter.
 * Completion and errors only unsubscribe, so a failed fetch leaves the list as it was.
 */
package fm.lvxing.haowan.ui.adapter;

import fm.lvxing.domain.entity.StickerBean;
import fm.lvxing.domain.entity.StickerBeanResult;
import fm.lvxing.domain.entity.StickerCategoryEntity;
import fm.lvxing.domain.entity.StickerEntity;

import java.util.List;

import rx.Subscriber;

class StickerListSubscriber extends Subscriber<PhotoProcessingListAdapter.StickerResponse> {
    final PhotoProcessingListAdapter adapter;

    StickerListSubscriber(PhotoProcessingListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNext(PhotoProcessingListAdapter.StickerResponse response) {
        handleResponse(response);
    }

    @Override
    public void onCompleted() {
        unsubscribe();
    }

    @Override
    public void onError(Throwable e) {
        unsubscribe();
    }

    public void handleResponse(PhotoProcessingListAdapter.StickerResponse response) {
        StickerBeanResult result = response.getData();
        List<StickerCategoryEntity> categories = result.getCategories();
        List<StickerEntity> list = result.getList();
        // Every category scans the whole sticker list. A sticker whose catId matches no category
        // is left out, and a category with no matches still gets an empty bean.
        for (StickerCategoryEntity category : categories) {
            StickerBean bean = new StickerBean();
            bean.setCategoryEntity(category);
            for (StickerEntity entity : list) {
                if (entity.getCatId() == category.getId()) {
                    bean.add(entity);
                }
            }
            // Beans are added to whatever the list already holds.
            adapter.stickers.add(bean);
        }
        adapter.notifyDataSetChanged();
    }
}
