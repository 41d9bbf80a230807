/*
 * Same resolved type as CityNameType: ResponseResult<CityNameCollection>, kept at runtime for
 * Gson.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.CityNameCollection;
import fm.lvxing.domain.entity.ResponseResult;

class CityNameAltType extends TypeToken<ResponseResult<CityNameCollection>>{
}
