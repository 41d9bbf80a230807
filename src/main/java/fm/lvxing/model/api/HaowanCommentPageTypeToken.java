/*
 * Subclasses Gson's TypeToken so the full generic type
 * ResponseResult<PagingListResult<HaowanComment>> survives erasure and Gson fills data with typed
 * HaowanComment pages.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.HaowanComment;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;

class HaowanCommentPageTypeToken extends TypeToken<ResponseResult<PagingListResult<HaowanComment>>> {
    final HaowanCommentPageOnSubscribe outer;

    HaowanCommentPageTypeToken(HaowanCommentPageOnSubscribe paramHaowanCommentPageOnSubscribe) {
        this.outer = paramHaowanCommentPageOnSubscribe;
    }
}
