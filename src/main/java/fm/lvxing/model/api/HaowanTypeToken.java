/*
 * Preserves the nested generic type ResponseResult<PagingListResult<Haowan>> at runtime for Gson,
 * which needs it to build Haowan list entries.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;

class HaowanTypeToken extends TypeToken<ResponseResult<PagingListResult<Haowan>>> {
    final HaowanSubscribe owner;

    HaowanTypeToken(HaowanSubscribe owner) {
        this.owner = owner;
    }
}
