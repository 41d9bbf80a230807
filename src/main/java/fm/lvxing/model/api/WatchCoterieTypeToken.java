package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.CoterieWatchResult;
import fm.lvxing.domain.entity.ResponseResult;

/**
 * Same type as UnwatchCoterieTypeToken; subclassing keeps it visible to Gson.
 */
class WatchCoterieTypeToken extends TypeToken<ResponseResult<CoterieWatchResult>> {

    public WatchCoterieTypeToken() {}
}
