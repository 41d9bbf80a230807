/*
 * Captures ResponseResult<Id> as a full generic Type, so Gson can build the Id inside; owner holds
 * the creating EditQuestionOnSubscribe.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.Id;
import fm.lvxing.domain.entity.ResponseResult;

class EditQuestionTypeToken extends TypeToken<ResponseResult<Id>> {
    final EditQuestionOnSubscribe owner;

    EditQuestionTypeToken(EditQuestionOnSubscribe owner) {
        super();
        this.owner = owner;
    }
}
