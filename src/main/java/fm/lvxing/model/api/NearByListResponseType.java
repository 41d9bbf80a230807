/*
 * Gson TypeToken subclass capturing ResponseResult<PagingListResult<NearByEntity>> for the nearby
 * list parser; holder only references the NearByListOnSubscribe that built it.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.NearByEntity;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;

class NearByListResponseType extends TypeToken<ResponseResult<PagingListResult<NearByEntity>>> {
    final NearByListOnSubscribe holder;

    NearByListResponseType(final NearByListOnSubscribe holder){
        this.holder = holder;
    }
}
