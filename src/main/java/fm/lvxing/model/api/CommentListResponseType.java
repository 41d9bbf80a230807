/*
 * Gson TypeToken subclass that captures ResponseResult<PagingListResult<HaowanComment>> so that
 * parsing builds the nested objects; holder only keeps the creating CommentListOnSubscribe.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.HaowanComment;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;

class CommentListResponseType extends TypeToken<ResponseResult<PagingListResult<HaowanComment>>> {
    final CommentListOnSubscribe holder;

    CommentListResponseType(final CommentListOnSubscribe holder){
        this.holder = holder;
    }
}
