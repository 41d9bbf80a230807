/*
 * Keeps the generic type ResponseResult<TipEntity> available to Gson at runtime.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.TipEntity;

class TipTypeToken extends TypeToken<ResponseResult<TipEntity>> {

    public TipTypeToken() {}
}
