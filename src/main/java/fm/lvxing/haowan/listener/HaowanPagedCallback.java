/*
 * Receives a PagingListResult of Haowan items and separate refreshing and loading-more toggles,
 * beside showMessage and showPage.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.entity.PagingListResult;

public interface HaowanPagedCallback extends ErrorCodeCallback {

    void onPageLoaded(PagingListResult<Haowan> result);

    void setRefreshing(boolean active);

    void setLoadingMore(boolean active);
}
