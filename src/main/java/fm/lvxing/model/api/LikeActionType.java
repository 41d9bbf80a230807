package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.LikeBean;
import fm.lvxing.domain.entity.ResponseResult;

/**
 * Gson type token for ResponseResult<LikeBean>, letting LikeActionOnSubscribe parse data as a
 * LikeBean.
 */
class LikeActionType extends TypeToken<ResponseResult<LikeBean>> {
    final LikeActionOnSubscribe owner;

    LikeActionType(LikeActionOnSubscribe owner) {
        this.owner = owner;
    }
}
