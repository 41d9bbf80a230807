/*
 * Hands Gson, through getType(), the type ResponseResult for parsing the reply; owner holds the
 * DeleteEntryCommentOnSubscribe that built it.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.ResponseResult;

class DeleteEntryCommentTypeToken extends TypeToken<ResponseResult> {
    final DeleteEntryCommentOnSubscribe owner;

    DeleteEntryCommentTypeToken(DeleteEntryCommentOnSubscribe owner) {
        super();
        this.owner = owner;
    }
}
