/*
 * Gson TypeToken fixing ResponseResult<DelCommentBean> so DelCommentCall can decode the generic
 * wrapper.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.DelCommentBean;
import fm.lvxing.domain.entity.ResponseResult;

class DelCommentType extends TypeToken<ResponseResult<DelCommentBean>> {
    final DelCommentCall parent;

    DelCommentType(DelCommentCall c) {
        parent = c;
    }
}
