/*
 * Subclassing TypeToken makes getType() return ResponseResult<QuestionAndAnswerOperResult> with
 * its argument kept; owner references the creating UnagreeAnswerCall.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.QuestionAndAnswerOperResult;
import fm.lvxing.domain.entity.ResponseResult;

class UnagreeAnswerToken extends TypeToken<ResponseResult<QuestionAndAnswerOperResult>> {

    final UnagreeAnswerCall owner;

    UnagreeAnswerToken(UnagreeAnswerCall that) {
        owner = that;
    }
}
