/*
 * Carries ResponseResult<CoterieCheckResult> as a runtime generic type for Gson to deserialize
 * into.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.CoterieCheckResult;
import fm.lvxing.domain.entity.ResponseResult;

class CoterieCheckTypeToken extends TypeToken<ResponseResult<CoterieCheckResult>> {

    public CoterieCheckTypeToken() {}
}
