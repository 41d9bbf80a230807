/*
 * Subclassing Gson's TypeToken keeps the full generic type ResponseResult<EditTopicBean> available
 * at runtime despite erasure.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.EditTopicBean;
import fm.lvxing.domain.entity.ResponseResult;

class AddGroupTopicTypeToken extends TypeToken<ResponseResult<EditTopicBean>> {

    public AddGroupTopicTypeToken() {}
}
