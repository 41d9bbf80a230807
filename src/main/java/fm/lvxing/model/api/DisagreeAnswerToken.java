/*
 * TypeToken subclass that fixes ResponseResult<QuestionAndAnswerOperResult> as its superclass
 * type, so Gson receives the parameterized type; owner holds the creating
 * DisagreeAnswerSubscriber.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.QuestionAndAnswerOperResult;
import fm.lvxing.domain.entity.ResponseResult;

class DisagreeAnswerToken extends TypeToken<ResponseResult<QuestionAndAnswerOperResult>> {

    final DisagreeAnswerSubscriber owner;

    DisagreeAnswerToken(DisagreeAnswerSubscriber that) {
        owner = that;
    }
}
