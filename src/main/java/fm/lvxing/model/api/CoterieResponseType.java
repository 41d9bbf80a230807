/*
 * Gson TypeToken subclass capturing ResponseResult<CoterieEntity> for the detail parser; holder
 * references the creating CoterieDetailOnSubscribe.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.CoterieEntity;
import fm.lvxing.domain.entity.ResponseResult;

class CoterieResponseType extends TypeToken<ResponseResult<CoterieEntity>>{
    final CoterieDetailOnSubscribe holder;

    CoterieResponseType(final CoterieDetailOnSubscribe subscriber){
        this.holder = subscriber;
    }
}
