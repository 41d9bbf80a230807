/*
 * Gives Gson the full generic type ResponseResult<RecommendStatisticsEntity>, which a class
 * literal would lose to erasure; getType reads it from this subclass's superclass.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.RecommendStatisticsEntity;
import fm.lvxing.domain.entity.ResponseResult;

class GetRecommendStatisticsTypeToken extends TypeToken<ResponseResult<RecommendStatisticsEntity>> {
    final GetRecommendStatisticsOnSubscribe owner;

    GetRecommendStatisticsTypeToken(GetRecommendStatisticsOnSubscribe owner) {
        super();
        this.owner = owner;
    }
}
