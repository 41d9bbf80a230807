/*
 * Gson TypeToken fixing ResponseResult<PagingListResult<RecommendEntity>> so RecommendPageCall can
 * decode both nested type arguments via getType().
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.RecommendEntity;
import fm.lvxing.domain.entity.ResponseResult;

class RecommendPageType extends TypeToken<ResponseResult<PagingListResult<RecommendEntity>>> {
    final RecommendPageCall parent;

    RecommendPageType(RecommendPageCall c) {
        parent = c;
    }
}
