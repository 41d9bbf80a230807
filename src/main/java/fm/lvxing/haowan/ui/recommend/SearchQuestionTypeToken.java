/*
 * Gson type token whose generic superclass records
 * ResponseResult<PagingListResult<RecommendEntity>>. Its getType() lets fromJson build that nested
 * type.
 */
package fm.lvxing.haowan.ui.recommend;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.RecommendEntity;
import fm.lvxing.domain.entity.ResponseResult;

class SearchQuestionTypeToken extends TypeToken<ResponseResult<PagingListResult<RecommendEntity>>> {
    final SearchQuestionOnSubscribe owner;

    SearchQuestionTypeToken(SearchQuestionOnSubscribe owner) {
        this.owner = owner;
    }
}
