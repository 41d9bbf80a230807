/*
 * Gson TypeToken fixing ResponseResult<PagingListResult<Haowan>>, giving HaowanPageCall a
 * getType() that keeps both nested type arguments.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;

class HaowanPageType extends TypeToken<ResponseResult<PagingListResult<Haowan>>> {
    final HaowanPageCall parent;

    HaowanPageType(HaowanPageCall c) {
        parent = c;
    }
}
