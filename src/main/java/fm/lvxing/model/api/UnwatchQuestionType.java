/*
 * Built for each parse by UnwatchQuestionCall, which passes itself in; only getType() is read
 * there, to steer Gson to QuestionWatchResult data.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.QuestionWatchResult;
import fm.lvxing.domain.entity.ResponseResult;

/**
 * Subclassing TypeToken keeps ResponseResult<QuestionWatchResult> for Gson after erasure.
 */
class UnwatchQuestionType extends TypeToken<ResponseResult<QuestionWatchResult>> {
    final UnwatchQuestionCall parent;

    UnwatchQuestionType(UnwatchQuestionCall c) {
        parent = c;
    }
}
