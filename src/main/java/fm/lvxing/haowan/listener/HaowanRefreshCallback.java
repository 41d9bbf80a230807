package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.entity.PagingListResult;

/**
 * onPageLoaded2 is a separate method from HaowanPageView.onPageLoaded; showEmptyView is shared.
 */
public interface HaowanRefreshCallback extends ErrorCodeCallback {

    void onPageLoaded2(PagingListResult<Haowan> result);

    void showEmptyView();
}
