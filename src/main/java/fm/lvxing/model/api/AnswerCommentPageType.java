/*
 * Gson TypeToken subclass that fixes ResponseResult<PagingListResult<AnswerCommentEntity>>, so
 * getType() yields the nested parameterized type that AnswerCommentPageCall decodes with.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.AnswerCommentEntity;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;

class AnswerCommentPageType extends TypeToken<ResponseResult<PagingListResult<AnswerCommentEntity>>> {
    final AnswerCommentPageCall parent;

    AnswerCommentPageType(AnswerCommentPageCall c) {
        parent = c;
    }
}
