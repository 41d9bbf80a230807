/*
 * Preserves the nested generic type ResponseResult<PagingListResult<NearByEntity>> at runtime so
 * Gson can deserialize the page and its entries.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.NearByEntity;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;

class NearByTypeToken extends TypeToken<ResponseResult<PagingListResult<NearByEntity>>> {

    public NearByTypeToken() {}
}
