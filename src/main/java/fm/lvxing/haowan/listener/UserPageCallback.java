/*
 * Receives a PagingListResult of User items, plus inherited showMessage and showPage.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.User;

public interface UserPageCallback extends ErrorCodeCallback {

    void onUsersLoaded(PagingListResult<User> result);
}
