/*
 * A Gson TypeToken subclass that keeps the full type ResponseResult<Id> at runtime for
 * AddQuestionOnSubscribe's parsing.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.Id;
import fm.lvxing.domain.entity.ResponseResult;

class AddQuestionTypeToken extends TypeToken<ResponseResult<Id>> {
    final AddQuestionOnSubscribe owner;

    AddQuestionTypeToken(AddQuestionOnSubscribe owner) {
        super();
        this.owner = owner;
    }
}
