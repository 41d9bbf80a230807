/*
 * Subclassing TypeToken keeps ResponseResult<AnswerId> available at runtime; getType() hands it to
 * Gson to decode the reply.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.AnswerId;
import fm.lvxing.domain.entity.ResponseResult;

class CreateAnswerResultTypeToken extends TypeToken<ResponseResult<AnswerId>> {
    final CreateAnswerOnSubscribe owner;
    CreateAnswerResultTypeToken(CreateAnswerOnSubscribe owner) {
        this.owner = owner;
    }
}
