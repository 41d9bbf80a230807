/*
 * Keeps ResponseResult<PagingListResult<NearUserEntity>> at runtime, so Gson can build
 * NearUserEntity items instead of leaving the list untyped.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.NearUserEntity;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;

class NearUserTypeToken
        extends TypeToken<ResponseResult<PagingListResult<NearUserEntity>>> {
    final NearUserSubscribe owner;

    NearUserTypeToken(NearUserSubscribe owner) {
        this.owner = owner;
    }
}
