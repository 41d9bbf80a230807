/*
 * Keeps ResponseResult<CityNameCollection> at runtime so Gson parses data as CityNameCollection.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.CityNameCollection;
import fm.lvxing.domain.entity.ResponseResult;

class CityNameType extends TypeToken<ResponseResult<CityNameCollection>>{
}
