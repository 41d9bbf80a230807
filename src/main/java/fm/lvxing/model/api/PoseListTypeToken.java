/*
 * Captures ResponseResult<PoseListEntity> at runtime, so Gson can type the data field.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.PoseListEntity;
import fm.lvxing.domain.entity.ResponseResult;

class PoseListTypeToken extends TypeToken<ResponseResult<PoseListEntity>> {
    final PoseListSubscribe owner;

    PoseListTypeToken(PoseListSubscribe owner) {
        this.owner = owner;
    }
}
