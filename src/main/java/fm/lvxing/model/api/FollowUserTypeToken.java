/*
 * Captures ResponseResult<FollowEntity> as a runtime Type, so Gson can deserialize the generic
 * data field as a FollowEntity.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.FollowEntity;
import fm.lvxing.domain.entity.ResponseResult;

class FollowUserTypeToken extends TypeToken<ResponseResult<FollowEntity>> {
    final FollowUserSubscribe owner;

    FollowUserTypeToken(FollowUserSubscribe owner) {
        this.owner = owner;
    }
}
