/*
 * TypeToken subclass that preserves the generic type ResponseResult<EditTopicBean> for Gson; owner
 * stores the DeleteGroupTopicOnSubscribe that created it.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.EditTopicBean;
import fm.lvxing.domain.entity.ResponseResult;

class DeleteGroupTopicResultTypeToken extends TypeToken<ResponseResult<EditTopicBean>> {
    final DeleteGroupTopicOnSubscribe owner;
    DeleteGroupTopicResultTypeToken(DeleteGroupTopicOnSubscribe owner) {
        this.owner = owner;
    }
}
