/*
 * Subclass of TypeToken that preserves ResponseResult<PagingListResult<UserRecommendEntity>> at
 * runtime, so Gson creates typed UserRecommendEntity items in the page rather than plain maps.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.UserRecommendEntity;

class UserRecommendTypeToken
        extends TypeToken<ResponseResult<PagingListResult<UserRecommendEntity>>> {
    final UserRecommendSubscribe owner;

    UserRecommendTypeToken(UserRecommendSubscribe owner) {
        this.owner = owner;
    }
}
