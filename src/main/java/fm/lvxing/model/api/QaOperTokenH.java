package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.QuestionAndAnswerOperResult;
import fm.lvxing.domain.entity.ResponseResult;

/**
 * Subclassing keeps ResponseResult<QuestionAndAnswerOperResult> in the generic superclass, so Gson
 * can read it after erasure.
 */
class QaOperTokenH extends TypeToken<ResponseResult<QuestionAndAnswerOperResult>> {

    final QnaOperDetailCall owner;

    QaOperTokenH(QnaOperDetailCall that) {
        owner = that;
    }
}
