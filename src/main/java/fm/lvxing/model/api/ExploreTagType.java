/*
 * Keeps the nested type ResponseResult<PagingListResult<ExploreTagEntity>> at runtime so Gson
 * builds each element as ExploreTagEntity.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.ExploreTagEntity;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;

class ExploreTagType extends TypeToken<ResponseResult<PagingListResult<ExploreTagEntity>>>{
}
