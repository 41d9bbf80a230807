/*
 * Captures ResponseResult<AnswerId> as a full generic Type for Gson; EditAnswerOnSubscribe builds
 * one per reply, passing itself as owner.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.AnswerId;
import fm.lvxing.domain.entity.ResponseResult;

class EditAnswerTypeToken extends TypeToken<ResponseResult<AnswerId>> {
    final EditAnswerOnSubscribe owner;

    EditAnswerTypeToken(EditAnswerOnSubscribe owner) {
        super();
        this.owner = owner;
    }
}
