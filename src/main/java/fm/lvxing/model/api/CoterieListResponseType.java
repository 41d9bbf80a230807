/*
 * Gson TypeToken subclass capturing ResponseResult<PagingListResult<CoterieEntity>> for the
 * coterie list parser; holder only references the CoterieListOnSubscribe that created it.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.CoterieEntity;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;

class CoterieListResponseType extends TypeToken<ResponseResult<PagingListResult<CoterieEntity>>>{
    final CoterieListOnSubscribe holder;
    CoterieListResponseType(final CoterieListOnSubscribe holder){
        this.holder = holder;
    }
}
