package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.CityEntity;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;

/**
 * Gson type token holding the nested generic ResponseResult<PagingListResult<CityEntity>>, which a
 * class literal cannot express, for CityListOnSubscribe's parsing.
 */
class CityListType extends TypeToken<ResponseResult<PagingListResult<CityEntity>>> {
    final CityListOnSubscribe owner;

    CityListType(CityListOnSubscribe owner) {
        this.owner = owner;
    }
}
