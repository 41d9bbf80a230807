/*
 * Captures ResponseResult<Id> as a runtime Type so Gson can decode the nested Id; owner keeps the
 * creator.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.Id;
import fm.lvxing.domain.entity.ResponseResult;

class AddGroupResultTypeToken extends TypeToken<ResponseResult<Id>> {
    final AddGroupOnSubscribe owner;
    AddGroupResultTypeToken(AddGroupOnSubscribe owner) {
        this.owner = owner;
    }
}
