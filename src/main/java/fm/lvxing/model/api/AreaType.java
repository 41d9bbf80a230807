package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.AreaEntity;
import fm.lvxing.domain.entity.ResponseResult;

/**
 * Gson type token that keeps ResponseResult<AreaEntity> generic, so AreaOnSubscribe parses data as
 * an AreaEntity.
 */
class AreaType extends TypeToken<ResponseResult<AreaEntity>> {
    final AreaOnSubscribe owner;

    AreaType(AreaOnSubscribe owner) {
        this.owner = owner;
    }
}
