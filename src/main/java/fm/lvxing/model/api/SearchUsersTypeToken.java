/*
 * Preserves ResponseResult<PagingListResult<User>> at runtime so Gson decodes the search reply's
 * data into a typed page of User objects.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.User;

class SearchUsersTypeToken extends TypeToken<ResponseResult<PagingListResult<User>>> {
    final SearchUsersOnSubscribe outer;

    SearchUsersTypeToken(SearchUsersOnSubscribe paramSearchUsersOnSubscribe) {
        this.outer = paramSearchUsersOnSubscribe;
    }
}
