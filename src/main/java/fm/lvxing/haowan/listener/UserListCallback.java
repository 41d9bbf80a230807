package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.UserEntity;

/**
 * Named onUserEntitiesLoaded, so it stays separate from UserPageCallback.onUsersLoaded.
 */
public interface UserListCallback extends ErrorCodeCallback {

    void onUserEntitiesLoaded(PagingListResult<UserEntity> result);
}
