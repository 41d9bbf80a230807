/*
 * Supplies the raw ResponseResult type to Gson for ResultOnSubscribe, which only needs the
 * envelope fields.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.ResponseResult;

class ResultTypeToken extends TypeToken<ResponseResult> {
    final ResultOnSubscribe outer;

    ResultTypeToken(ResultOnSubscribe paramResultOnSubscribe) {
        this.outer = paramResultOnSubscribe;
    }
}
