/*
 * Gson TypeToken fixing ResponseResult<RecommendEntity>; RecommendCall passes its getType() to
 * fromJson.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.RecommendEntity;
import fm.lvxing.domain.entity.ResponseResult;

class RecommendType extends TypeToken<ResponseResult<RecommendEntity>> {
    final RecommendCall parent;

    RecommendType(RecommendCall c) {
        parent = c;
    }
}
