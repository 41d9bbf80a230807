package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.QuestionWatchResult;
import fm.lvxing.domain.entity.ResponseResult;

/**
 * Subclassing TypeToken lets Gson see the QuestionWatchResult type argument at runtime.
 */
class QuestionWatchStatusType extends TypeToken<ResponseResult<QuestionWatchResult>> {
    final QuestionWatchStatusCall parent;

    QuestionWatchStatusType(QuestionWatchStatusCall c) {
        parent = c;
    }
}
