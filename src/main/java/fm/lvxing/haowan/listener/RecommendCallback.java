/*
 * Receives one RecommendEntity, plus the inherited showMessage and showPage.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.RecommendEntity;

public interface RecommendCallback extends ErrorCodeCallback {

    void onRecommendLoaded(RecommendEntity recommendEntity);
}
