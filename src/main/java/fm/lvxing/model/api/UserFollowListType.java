package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.UserFollowEntity;

/**
 * Gson type token holding the nested ResponseResult<PagingListResult<UserFollowEntity>>, a type a
 * class literal cannot express, for UserFollowListOnSubscribe's parsing.
 */
class UserFollowListType extends TypeToken<ResponseResult<PagingListResult<UserFollowEntity>>> {
    final UserFollowListOnSubscribe owner;

    UserFollowListType(UserFollowListOnSubscribe owner) {
        this.owner = owner;
    }
}
