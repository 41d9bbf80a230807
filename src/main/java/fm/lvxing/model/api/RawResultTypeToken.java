/*
 * Supplies ResponseResult without a type argument, since RawResultOnSubscribe emits the envelope
 * rather than a typed payload.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.ResponseResult;

class RawResultTypeToken extends TypeToken<ResponseResult> {
    final RawResultOnSubscribe outer;

    RawResultTypeToken(RawResultOnSubscribe paramRawResultOnSubscribe) {
        this.outer = paramRawResultOnSubscribe;
    }
}
