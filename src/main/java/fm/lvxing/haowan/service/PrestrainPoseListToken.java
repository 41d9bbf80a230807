/*
 * Gson type token that captures the generic type ResponseResult<PoseListEntity>, so Gson can
 * deserialize that wrapper with its type argument kept. It also holds the PrestrainPoseService
 * passed to its constructor.
 */
package fm.lvxing.haowan.service;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.PoseListEntity;
import fm.lvxing.domain.entity.ResponseResult;

class PrestrainPoseListToken extends TypeToken<ResponseResult<PoseListEntity>> {

    final PrestrainPoseService service;

    PrestrainPoseListToken(PrestrainPoseService service) {
        this.service = service;
    }

}
