/*
 * Carries ResponseResult<PagingListResult<User>> as a runtime type so Gson gives
 * UserPageOnSubscribe a typed page of User objects.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.User;

class UserPageTypeToken extends TypeToken<ResponseResult<PagingListResult<User>>> {
    final UserPageOnSubscribe outer;

    UserPageTypeToken(UserPageOnSubscribe paramUserPageOnSubscribe) {
        this.outer = paramUserPageOnSubscribe;
    }
}
