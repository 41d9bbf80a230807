package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.EditTopicBean;
import fm.lvxing.domain.entity.ResponseResult;

/**
 * Lets Gson build ResponseResult<EditTopicBean> with its data field typed, not a generic map.
 */
class EditTopicResultTypeToken extends TypeToken<ResponseResult<EditTopicBean>> {
    final EditTopicOnSubscribe2 owner;
    EditTopicResultTypeToken(EditTopicOnSubscribe2 owner) {
        this.owner = owner;
    }
}
