/*
 * Holds the full ResponseResult<PagingListResult<User>> type so Gson decodes the reply into typed
 * User pages for UserListOnSubscribe.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.User;

class UserListTypeToken extends TypeToken<ResponseResult<PagingListResult<User>>> {
    final UserListOnSubscribe outer;

    UserListTypeToken(UserListOnSubscribe paramUserListOnSubscribe) {
        this.outer = paramUserListOnSubscribe;
    }
}
