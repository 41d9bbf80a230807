/*
 * The TypeToken subclass pins ResponseResult<QuestionCheckedResult> as its generic superclass, so
 * getType() carries the parameter; owner stores the creating QuestionCheckedSubscriber.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.QuestionCheckedResult;
import fm.lvxing.domain.entity.ResponseResult;

class QuestionCheckedToken extends TypeToken<ResponseResult<QuestionCheckedResult>> {

    final QuestionCheckedSubscriber owner;

    QuestionCheckedToken(QuestionCheckedSubscriber that) {
        owner = that;
    }
}
