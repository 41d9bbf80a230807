/*
 * Binds a ResponseResult whose data Gson parses into CommentId.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.CommentId;
import fm.lvxing.domain.entity.ResponseResult;

class CommentIdType extends TypeToken<ResponseResult<CommentId>> {
}
