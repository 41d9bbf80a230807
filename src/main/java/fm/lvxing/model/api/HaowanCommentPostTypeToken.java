/*
 * Captures ResponseResult<HaowanCommentPostResult> as a concrete superclass type so Gson can build
 * a typed data field when HaowanCommentPostOnSubscribe parses the reply.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.HaowanCommentPostResult;
import fm.lvxing.domain.entity.ResponseResult;

class HaowanCommentPostTypeToken extends TypeToken<ResponseResult<HaowanCommentPostResult>> {
    final HaowanCommentPostOnSubscribe outer;

    HaowanCommentPostTypeToken(HaowanCommentPostOnSubscribe paramHaowanCommentPostOnSubscribe) {
        this.outer = paramHaowanCommentPostOnSubscribe;
    }
}
