package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.FollowEntity;
import fm.lvxing.domain.entity.ResponseResult;

/**
 * Gives Gson the full generic type ResponseResult<FollowEntity> despite erasure.
 */
class FollowListTypeToken extends TypeToken<ResponseResult<FollowEntity>> {
    final FollowListSubscribe owner;

    FollowListTypeToken(FollowListSubscribe owner) {
        this.owner = owner;
    }
}
