/*
 * Extends TypeToken so that getType() returns ResponseResult<CommentAnswerResult> with its type
 * argument intact; owner keeps the creating CommentAnswerSubscriber.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.CommentAnswerResult;
import fm.lvxing.domain.entity.ResponseResult;

class CommentAnswerToken extends TypeToken<ResponseResult<CommentAnswerResult>> {

    final CommentAnswerSubscriber owner;

    CommentAnswerToken(CommentAnswerSubscriber that) {
        owner = that;
    }
}
