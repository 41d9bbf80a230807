/*
 * TypeToken subclass that keeps ResponseResult<EditTopicBean> as a runtime Type for Gson; the
 * constructor only records the given EditGroupTopicOnSubscribe owner.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.EditTopicBean;
import fm.lvxing.domain.entity.ResponseResult;

class EditGroupTopicTypeToken extends TypeToken<ResponseResult<EditTopicBean>> {
    final EditGroupTopicOnSubscribe owner;
    EditGroupTopicTypeToken(EditGroupTopicOnSubscribe owner) {
        this.owner = owner;
    }
}
