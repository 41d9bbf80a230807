package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.QuestionAndAnswerOperResult;
import fm.lvxing.domain.entity.ResponseResult;

/**
 * The generic superclass carries the full ResponseResult<QuestionAndAnswerOperResult> type for
 * Gson's getType().
 */
class QaOperTokenV extends TypeToken<ResponseResult<QuestionAndAnswerOperResult>> {

    final QaOperSubscriberV owner;

    QaOperTokenV(QaOperSubscriberV that) {
        owner = that;
    }
}
