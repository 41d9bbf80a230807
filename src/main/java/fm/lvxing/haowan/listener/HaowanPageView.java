package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.entity.PagingListResult;

/**
 * Does not extend BaseCallback, so it has no showMessage or showPage.
 */
public interface HaowanPageView {

    void onPageLoaded(PagingListResult<Haowan> result);

    void showEmptyView();
}
