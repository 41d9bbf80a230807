package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.User;

/**
 * getType() keeps PagingListResult<User>, so Gson builds User items instead of generic maps.
 */
class UserSearchTypeToken extends TypeToken<ResponseResult<PagingListResult<User>>> {
    final UserSearchOnSubscribe outer;

    UserSearchTypeToken(UserSearchOnSubscribe paramUserSearchOnSubscribe) {
        this.outer = paramUserSearchOnSubscribe;
    }
}
