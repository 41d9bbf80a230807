/*
 * The TypeToken subclass captures ResponseResult<DeleteAnswerResult> as its generic superclass, so
 * getType() keeps the parameter; owner stores the creating DeleteAnswerSubscriber.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.DeleteAnswerResult;
import fm.lvxing.domain.entity.ResponseResult;

class DeleteAnswerToken extends TypeToken<ResponseResult<DeleteAnswerResult>> {

    final DeleteAnswerSubscriber owner;

    DeleteAnswerToken(DeleteAnswerSubscriber that) {
        owner = that;
    }
}
