package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.Id;
import fm.lvxing.domain.entity.ResponseResult;

/**
 * Subclassing TypeToken keeps the Id type argument available to Gson at runtime.
 */
class CreateTopicResultTypeToken extends TypeToken<ResponseResult<Id>> {
    final CreateTopicOnSubscribe owner;
    CreateTopicResultTypeToken(CreateTopicOnSubscribe owner) {
        this.owner = owner;
    }
}
