/*
 * Gives Gson the runtime type ResponseResult<CoterieWatchResult> for parsing unwatch replies.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.CoterieWatchResult;
import fm.lvxing.domain.entity.ResponseResult;

class UnwatchCoterieTypeToken extends TypeToken<ResponseResult<CoterieWatchResult>> {

    public UnwatchCoterieTypeToken() {}
}
