/*
 * Gson TypeToken fixing ResponseResult<PagingListResult<User>> for UserPageCall, so getType()
 * keeps the nested type arguments.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.User;

class UserPageType extends TypeToken<ResponseResult<PagingListResult<User>>> {
    final UserPageCall parent;

    UserPageType(UserPageCall c) {
        parent = c;
    }
}
