package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.Id;
import fm.lvxing.domain.entity.ResponseResult;

/**
 * Keeps ResponseResult<Id> fully typed for Gson deserialization.
 */
class AddFavoriteResultTypeToken extends TypeToken<ResponseResult<Id>> {
    final AddFavoriteOnSubscribe owner;
    AddFavoriteResultTypeToken(AddFavoriteOnSubscribe owner) {
        this.owner = owner;
    }
}
