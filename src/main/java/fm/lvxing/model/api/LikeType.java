package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.LikeBean;
import fm.lvxing.domain.entity.ResponseResult;

/**
 * Gson type token keeping ResponseResult<LikeBean> generic for parsing in LikeOnSubscribe.
 */
class LikeType extends TypeToken<ResponseResult<LikeBean>> {
    final LikeOnSubscribe owner;

    LikeType(LikeOnSubscribe owner) {
        this.owner = owner;
    }
}
