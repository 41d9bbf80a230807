package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.QuestionAndAnswerOperResult;
import fm.lvxing.domain.entity.ResponseResult;

/**
 * The generic superclass carries the full ResponseResult<QuestionAndAnswerOperResult> type for
 * Gson's getType().
 */
class QaOperTokenJ extends TypeToken<ResponseResult<QuestionAndAnswerOperResult>> {

    final QaOperSubscriberJ owner;

    QaOperTokenJ(QaOperSubscriberJ that) {
        owner = that;
    }
}
