/*
 * Keeps ResponseResult<PagingListResult<Haowan>> as a runtime type so Gson builds each element as
 * Haowan.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;

class HaowanType extends TypeToken<ResponseResult<PagingListResult<Haowan>>>{
}
