/*
 * Gson TypeToken fixing ResponseResult<AnswerEntity>, whose getType() lets AnswerCall decode the
 * generic wrapper.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.AnswerEntity;
import fm.lvxing.domain.entity.ResponseResult;

class AnswerType extends TypeToken<ResponseResult<AnswerEntity>> {
    final AnswerCall parent;

    AnswerType(AnswerCall c) {
        parent = c;
    }
}
