/*
 * Keeps ResponseResult<PagingListResult<TipEntity>> as a runtime type so Gson parses the page and
 * its TipEntity items.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.TipEntity;

class TipPagingTypeToken extends TypeToken<ResponseResult<PagingListResult<TipEntity>>> {

    public TipPagingTypeToken() {}
}
