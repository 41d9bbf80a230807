/*
 * Receives a PagingListResult of InterestGroupBean items and a refreshing flag, plus showMessage
 * and showPage.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.InterestGroupBean;
import fm.lvxing.domain.entity.PagingListResult;

public interface GroupListCallback extends ErrorCodeCallback {

    void onGroupsLoaded(PagingListResult<InterestGroupBean> result);

    void setRefreshing(boolean active);
}
