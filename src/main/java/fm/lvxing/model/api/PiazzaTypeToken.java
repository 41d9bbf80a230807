/*
 * Keeps ResponseResult<PiazzaEntity> available at runtime, so Gson parses data as a PiazzaEntity.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.PiazzaEntity;
import fm.lvxing.domain.entity.ResponseResult;

class PiazzaTypeToken extends TypeToken<ResponseResult<PiazzaEntity>> {
    final PiazzaSubscribe owner;

    PiazzaTypeToken(PiazzaSubscribe owner) {
        this.owner = owner;
    }
}
