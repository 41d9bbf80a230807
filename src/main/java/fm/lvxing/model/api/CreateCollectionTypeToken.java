package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.Id;
import fm.lvxing.domain.entity.ResponseResult;

/**
 * Subclassing captures ResponseResult<Id> so Gson can type the data field.
 */
class CreateCollectionTypeToken extends TypeToken<ResponseResult<Id>> {
    final CreateCollectionOnSubscribe owner;

    CreateCollectionTypeToken(CreateCollectionOnSubscribe owner) {
        super();
        this.owner = owner;
    }
}
