/*
 * Holds the runtime Type ResponseResult<PagingListResult<NearAddrEntity>>, so Gson deserializes
 * the page items as NearAddrEntity objects.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.NearAddrEntity;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;

class NearAddrTypeToken
        extends TypeToken<ResponseResult<PagingListResult<NearAddrEntity>>> {
    final NearAddrSubscribe owner;

    NearAddrTypeToken(NearAddrSubscribe owner) {
        this.owner = owner;
    }
}
