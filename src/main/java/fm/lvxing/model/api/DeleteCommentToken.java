/*
 * Subclassing TypeToken keeps ResponseResult<DeleteAnswerCommentResult> available at runtime
 * through getType(); owner references the creating DeleteCommentSubscriber.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.DeleteAnswerCommentResult;
import fm.lvxing.domain.entity.ResponseResult;

class DeleteCommentToken extends TypeToken<ResponseResult<DeleteAnswerCommentResult>> {

    final DeleteCommentSubscriber owner;

    DeleteCommentToken(DeleteCommentSubscriber that) {
        owner = that;
    }
}
