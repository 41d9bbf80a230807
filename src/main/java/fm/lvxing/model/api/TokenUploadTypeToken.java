/*
 * Keeps ResponseResult<TokenUploadEntity> at runtime, so Gson can build the token entity from the
 * data field.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.TokenUploadEntity;

class TokenUploadTypeToken extends TypeToken<ResponseResult<TokenUploadEntity>> {
    final TokenUploadSubscribe owner;

    TokenUploadTypeToken(TokenUploadSubscribe owner) {
        this.owner = owner;
    }
}
