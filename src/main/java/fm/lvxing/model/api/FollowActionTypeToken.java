package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.FollowEntity;
import fm.lvxing.domain.entity.ResponseResult;

/**
 * Its Type equals that of FollowUserTypeToken, since both parse ResponseResult<FollowEntity>.
 */
class FollowActionTypeToken extends TypeToken<ResponseResult<FollowEntity>> {
    final FollowActionSubscribe owner;

    FollowActionTypeToken(FollowActionSubscribe owner) {
        this.owner = owner;
    }
}
