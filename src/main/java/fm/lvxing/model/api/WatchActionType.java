package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.WatchEntity;

/**
 * Gson type token for ResponseResult<WatchEntity>, used by WatchActionOnSubscribe to keep data
 * typed as WatchEntity.
 */
class WatchActionType extends TypeToken<ResponseResult<WatchEntity>> {
    final WatchActionOnSubscribe owner;

    WatchActionType(WatchActionOnSubscribe owner) {
        this.owner = owner;
    }
}
