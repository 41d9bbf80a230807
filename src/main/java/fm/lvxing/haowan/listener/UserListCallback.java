package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.UserEntity;

/**
 * Named onUsersLoaded2, so it stays separate from UserPageCallback.onUsersLoaded.
 */
public interface UserListCallback extends ErrorCodeCallback {

    void onUsersLoaded2(PagingListResult<UserEntity> result);
}
