/*
 * Receives a PagingListResult of RecommendEntity items, plus inherited showMessage and showPage.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.RecommendEntity;

public interface RecommendPageCallback extends ErrorCodeCallback {

    void onPageLoaded(PagingListResult<RecommendEntity> result);
}
