/*
 * The token's generic superclass records ResponseResult<Id>, so getType() gives Gson the data
 * type. owner keeps the EditGroupOnSubscribe that created it.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.Id;
import fm.lvxing.domain.entity.ResponseResult;

/**
 * Keeps ResponseResult<Id> fully typed for Gson deserialization.
 */
class EditGroupResultTypeToken extends TypeToken<ResponseResult<Id>> {
    final EditGroupOnSubscribe owner;
    EditGroupResultTypeToken(EditGroupOnSubscribe owner) {
        this.owner = owner;
    }
}
