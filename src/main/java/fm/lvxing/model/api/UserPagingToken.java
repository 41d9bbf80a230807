/*
 * The TypeToken subclass keeps both levels, ResponseResult<PagingListResult<UserEntity>>, in
 * getType(), so Gson builds UserEntity items rather than generic maps; owner stores the creating
 * UserPagingSubscriber.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.UserEntity;

class UserPagingToken extends TypeToken<ResponseResult<PagingListResult<UserEntity>>> {

    final UserPagingSubscriber owner;

    UserPagingToken(UserPagingSubscriber that) {
        owner = that;
    }
}
