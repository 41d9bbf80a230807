package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.entity.PagingListResult;

/**
 * onHaowanListLoaded is a separate method from HaowanPageView.onPageLoaded; showEmptyView is shared.
 */
public interface HaowanRefreshCallback extends ErrorCodeCallback {

    void onHaowanListLoaded(PagingListResult<Haowan> result);

    void showEmptyView();
}
