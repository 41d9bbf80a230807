/*
 * Gson TypeToken subclass capturing ResponseResult<PoiEntity>; holder keeps a reference to the
 * PoiSubscriber passed in.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.PoiEntity;
import fm.lvxing.domain.entity.ResponseResult;

class PoiResponseType extends TypeToken<ResponseResult<PoiEntity>> {
    final PoiSubscriber holder;
    PoiResponseType(final PoiSubscriber subscriber){
        this.holder = subscriber;
    }
}
