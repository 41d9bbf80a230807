package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.WatchEntity;

/**
 * Gson type token that keeps ResponseResult<WatchEntity> generic for WatchOnSubscribe's parsing.
 */
class WatchType extends TypeToken<ResponseResult<WatchEntity>> {
    final WatchOnSubscribe owner;

    WatchType(WatchOnSubscribe owner) {
        this.owner = owner;
    }
}
