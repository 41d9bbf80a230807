/*
 * Gson TypeToken fixing ResponseResult<QuestionWatchResult> so WatchQuestionCall's fromJson can
 * decode the generic wrapper.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.QuestionWatchResult;
import fm.lvxing.domain.entity.ResponseResult;

class WatchQuestionType extends TypeToken<ResponseResult<QuestionWatchResult>> {
    final WatchQuestionCall parent;

    WatchQuestionType(WatchQuestionCall c) {
        parent = c;
    }
}
