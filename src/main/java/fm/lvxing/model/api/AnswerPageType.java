/*
 * Captures ResponseResult<PagingListResult<AnswerEntity>> as a Gson TypeToken so AnswerPageCall
 * can decode nested generics that a plain Class cannot express.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.AnswerEntity;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;

class AnswerPageType extends TypeToken<ResponseResult<PagingListResult<AnswerEntity>>> {
    final AnswerPageCall parent;

    AnswerPageType(AnswerPageCall c) {
        parent = c;
    }
}
