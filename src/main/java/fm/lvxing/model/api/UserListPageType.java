/*
 * Gson TypeToken fixing ResponseResult<PagingListResult<User>> so UserListPageCall's fromJson
 * receives the full nested generic type.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.User;

class UserListPageType extends TypeToken<ResponseResult<PagingListResult<User>>> {
    final UserListPageCall parent;

    UserListPageType(UserListPageCall c) {
        parent = c;
    }
}
