/*
 * Subclassing TypeToken keeps ResponseResult<PagingListResult<DailyEntity>> at runtime, so Gson
 * builds typed DailyEntity items rather than plain maps.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.DailyEntity;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;

class DailyTypeToken extends TypeToken<ResponseResult<PagingListResult<DailyEntity>>> {
    final DailySubscribe owner;

    DailyTypeToken(DailySubscribe owner) {
        this.owner = owner;
    }
}
