package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.AnswerId;
import fm.lvxing.domain.entity.ResponseResult;

/**
 * Subclass so the AnswerId argument survives erasure and Gson can use it.
 */
class CreateAnswerDraftTypeToken extends TypeToken<ResponseResult<AnswerId>> {
    final CreateAnswerDraftOnSubscribe owner;

    CreateAnswerDraftTypeToken(CreateAnswerDraftOnSubscribe owner) {
        super();
        this.owner = owner;
    }
}
