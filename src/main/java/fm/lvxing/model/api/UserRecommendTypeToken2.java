/*
 * Preserves ResponseResult<PagingListResult<UserRecommendEntity>> past erasure so Gson fills data
 * with a typed page of UserRecommendEntity for UserRecommendOnSubscribe.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.UserRecommendEntity;

class UserRecommendTypeToken2 extends TypeToken<ResponseResult<PagingListResult<UserRecommendEntity>>> {
    final UserRecommendOnSubscribe outer;

    UserRecommendTypeToken2(UserRecommendOnSubscribe paramUserRecommendOnSubscribe) {
        this.outer = paramUserRecommendOnSubscribe;
    }
}
