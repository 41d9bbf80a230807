/*
 * Receives a list of RecommendAppEntity items, plus inherited showMessage and showPage.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.RecommendAppEntity;

import java.util.List;

public interface RecommendAppCallback extends ErrorCodeCallback {

    void onAppsLoaded(List<RecommendAppEntity> apps);
}
